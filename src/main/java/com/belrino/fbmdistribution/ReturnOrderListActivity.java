/*
 * Displays return orders from AllPackageManager in a searchable list. onCreate loads the return
 * orders and their detail rows once, hides the search box and keeps the empty-state background
 * when there are none, and binds an adapter over the full list. As the user types, the text
 * watcher rebuilds the adapter from the return orders whose store name contains the text, ignoring
 * case, so each search works from the complete list rather than from the previous result. The back
 * icon and the back key both open HomeActivity and finish this activity.
 */
package com.belrino.fbmdistribution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.Adapter.ReturnOrderListAdapterSearch;
import com.android.db.ReturnOrderDetailList;
import com.android.db.ReturnOrderList;
import com.manager.AllPackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReturnOrderListActivity extends Activity
{
	Intent intent;
	Context mContext;
	
	private ListView listView;
	ReturnOrderListAdapterSearch ordersAdapter = null;
	
	EditText search_et_beat;
	LinearLayout no_beat_added_ll;
	
	/**
	 * Fetched once in onCreate and left unchanged; each search builds its own subset from it.
	 */
	List<ReturnOrderList> orderLists;
	List<ReturnOrderDetailList> orderDetailLists;
	
	ImageView back_storelist;

	@Override 
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.returnorderlist);
		
		mContext = this;
		
		orderLists = new AllPackageManager(mContext).getReturnOrderLists();
		// The detail rows are passed whole to each adapter, both the first one and every search
		// result.
		orderDetailLists = new AllPackageManager(mContext).getReturnOrderDetailLists();
		
		no_beat_added_ll = (LinearLayout) findViewById(R.id.no_beat_added_ll);
		
		// A background resource of 0 removes the layout's background once there is at least one
		// return order.
		if(orderLists.size() != 0)
			no_beat_added_ll.setBackgroundResource(0);
		
		search_et_beat = (EditText) findViewById(R.id.search_et_beat);
		search_et_beat.setVisibility(View.VISIBLE);
		
		// Without return orders the search box is hidden, as nothing could match.
		if(orderLists.size() == 0)
			search_et_beat.setVisibility(View.GONE);
		
		listView = (ListView) findViewById(R.id.order_list_item);
		listView.setDivider(null);
		
		back_storelist = (ImageView) findViewById(R.id.back_storelist);
		
		back_storelist.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				intent = new Intent(getApplicationContext(), HomeActivity.class);
				startActivity(intent);
				// Finishing here removes this activity from the back stack, matching
				// onBackPressed.
				finish();
			}
		});
		
		ordersAdapter = new ReturnOrderListAdapterSearch(ReturnOrderListActivity.this,R.layout.order_list_form, orderLists, orderDetailLists);
		listView.setAdapter(ordersAdapter);

		
		search_et_beat.setOnFocusChangeListener(new View.OnFocusChangeListener() 
		{

			@Override
			public void onFocusChange(View view, boolean hasFocus) 
			{
				// Restore the search icon once the empty field loses focus
				if (!hasFocus && (search_et_beat.getText().length() == 0)) 
				{
					search_et_beat.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_search, 0, 0, 0);
				}
			}
		});
		
		search_et_beat.addTextChangedListener(new TextWatcher() 
		{
			
			@Override
			public void onTextChanged(CharSequence cs, int start, int before, int count) 
			{
				String searchText = String.valueOf(cs);
				if(!searchText.equalsIgnoreCase(null))
				{
					// The filter is requested on the adapter now set, before a new one takes its
					// place below.
					ordersAdapter.getFilter().filter(cs); 
					List<ReturnOrderList> filteredOrders = new ArrayList<ReturnOrderList>(); 
					List<ReturnOrderDetailList> asd2 = new ArrayList<ReturnOrderDetailList>();
					
					int size = orderLists.size();
					
					for (int i = 0; i < size; i++) 
					{
						// Quoting makes the typed text a literal, so "a.b" only matches those
						// three characters in order; CASE_INSENSITIVE lets "ret" match "Retail
						// Hub".
						Pattern	pattern = Pattern.compile(Pattern.quote(searchText), Pattern.CASE_INSENSITIVE);
					    
						Matcher matcher = pattern.matcher(orderLists.get(i).getStore_name());
					    if (matcher.find())   
					    	filteredOrders.add(orderLists.get(i));
					}
					// A new adapter over the matching subset replaces the old one on each text
					// change.
					ordersAdapter = new ReturnOrderListAdapterSearch(ReturnOrderListActivity.this, R.layout.order_list_form, filteredOrders, orderDetailLists);
					listView.setAdapter(ordersAdapter);
				}
				else
				{
					ordersAdapter = new ReturnOrderListAdapterSearch(ReturnOrderListActivity.this, R.layout.order_list_form, orderLists, orderDetailLists);
					listView.setAdapter(ordersAdapter);
				}	
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) 
			{	
			}
			
			@Override
			public void afterTextChanged(Editable s) 
			{	
			}
		});
	}
	
	@Override
	public void onBackPressed() 
	{
		// The back key leads to HomeActivity instead of the previous screen, and finish keeps this
		// list off the back stack.
		intent = new Intent(getApplicationContext(), HomeActivity.class);
		startActivity(intent);
		finish();
	}
}
