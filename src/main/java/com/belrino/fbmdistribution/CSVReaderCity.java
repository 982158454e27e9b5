/*
 * Loads comma-separated city rows into the shared static list CityCollection.CityCollectionArr,
 * replacing its contents on each call and closing the stream when done.
 */
package com.belrino.fbmdistribution;

import com.Adapter.CityCollection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CSVReaderCity 
{
	InputStreamReader inputStream;

	public CSVReaderCity(InputStreamReader insr)
	{
		inputStream = insr;
	}

	public void getData()
	{
		CityCollection.CityCollectionArr = new ArrayList<CityCollection>();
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

				// A line such as "12,Alpha,3" gives city id 12, name Alpha and district id 3; a
				// line with fewer than three fields throws ArrayIndexOutOfBoundsException, which
				// the IOException handler does not catch.
				String city_id= list[0];
				String city_name = list[1];
				String district_id = list[2];
				
				CityCollection.CityCollectionArr.add(new CityCollection(city_id, city_name, district_id));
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
