/*
 * Reads comma-separated district rows into the shared static list
 * DistrictCollection.DistrictCollectionArr; each getData call starts a new list, so only the
 * latest load is visible.
 */
package com.belrino.fbmdistribution;

import com.Adapter.DistrictCollection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CSVReaderDistrict 
{
	InputStreamReader inputStream;

	public CSVReaderDistrict(InputStreamReader insr)
	{
		inputStream = insr;
	}

	public void getData()
	{
		DistrictCollection.DistrictCollectionArr = new ArrayList<DistrictCollection>();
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
				// Fields beyond the third are ignored, and a comma inside a field shifts the later
				// columns.
				String[] list = csv_item.split(delimiter, -1);

				String district_id= list[0];
				String district_name = list[1];
				String state_id = list[2];
				
				DistrictCollection.DistrictCollectionArr.add(new DistrictCollection(district_id, district_name, state_id));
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
				// This runs in finally even after a read error; closing the InputStreamReader also
				// closes the stream it wraps, so getData works once per reader.
				inputStream.close();
			} 
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
}
