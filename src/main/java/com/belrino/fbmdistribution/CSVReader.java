/*
 * Parses comma-separated lines into StatesCollection objects and stores them in the shared static
 * list StatesCollection.statesCollectionArr, which other code reads after getData returns. One
 * call reads the stream to its end and closes it, so each reader instance serves a single load.
 */
package com.belrino.fbmdistribution;

import com.Adapter.StatesCollection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CSVReader 
{
	InputStreamReader inputStream;

	public CSVReader(InputStreamReader insr)
	{
		inputStream = insr;
	}

	public void getData()
	{
		// The shared list is replaced rather than appended to, so a second load drops any states
		// from an earlier one.
		StatesCollection.statesCollectionArr = new ArrayList<StatesCollection>();
		String csv_item;
		BufferedReader br;
		
		String delimiter = ",";

		br = new BufferedReader(inputStream);

		try 
		{
			while ((csv_item = br.readLine()) != null) 
			{
				// A blank line is skipped, and the limit -1 keeps an empty last field.
				if (csv_item.isEmpty())
					continue;
				String[] list = csv_item.split(delimiter, -1);

				String state_id= list[0];
				String state_name = list[1];
				String country_id = list[2];
				
				StatesCollection.statesCollectionArr.add(new StatesCollection(state_id, state_name, country_id));
			}

		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				inputStream.close();
			} 
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
}
