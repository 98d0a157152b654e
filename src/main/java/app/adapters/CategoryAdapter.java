/*
 * Shows a list of group cards. Each card has a category subtitle, a name, a count and a nested
 * vertical list of score bars. onBindViewHolder fills the card from the ContinentGroup at that
 * position and gives the inner list a fresh ScoreBarAdapter over the group's items. All inner
 * lists share one view pool.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.countrycapital.R;

import app.category.CategoryColors;
import model.ContinentGroup;
import model.Country;

import java.util.List;

/**
 * Will provide views to the RecyclerView
 */
public class CategoryAdapter extends RecyclerView.Adapter
{

	public List<ContinentGroup> groups;
	public Context context;
	/**
	 * This one pool is handed to every card's inner list, so bar views scrolled off one card can
	 * be reused by another.
	 */
	public RecyclerView.RecycledViewPool recycledPool=new RecyclerView.RecycledViewPool();

	public CategoryAdapter(Context context, List<ContinentGroup> groups)
	{
		this.context = context;
		this.groups = groups;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int index)
	{
		// call layout inflare
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_card, parent, false);

		CategoryViewHolder view = new CategoryViewHolder(v);

		return view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int index)
	{
		CategoryViewHolder holder = (CategoryViewHolder) viewHolder;

		ContinentGroup group = groups.get(index);

		holder.subtitleText.setText(group.category);
		holder.nameText.setText(group.name);
		holder.countText.setText(String.valueOf(group.count));

		// colorFor must return a string that Color.parseColor accepts, or parseColor throws
		// IllegalArgumentException and the bind fails; subtitle and count get the same colour.
		holder.subtitleText.setTextColor(Color
				.parseColor(CategoryColors
						.colorFor(group.category)));
		holder.countText.setTextColor(Color
				.parseColor(CategoryColors
						.colorFor(group.category)));

		// get recycler view and set its properties
		Context recycleContext = holder.itemList.getContext();
		  LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recycleContext, LinearLayoutManager.VERTICAL, false);
		 // Lets the inner list prefetch every bar of the group when the outer list prefetches this
		 // card, e.g. 5 bars for a group of 5 items.
		 linearLayoutManager.setInitialPrefetchItemCount(group.items.size());

		List<Country> items = group.items;
		// The adapter's own context is passed on, and ScoreBarAdapter uses it to load its bar
		// drawables.
		ScoreBarAdapter adapter = new ScoreBarAdapter(items,context);
		
		holder.itemList.setLayoutManager(linearLayoutManager);
		// A new layout manager and adapter are made on every bind, so a recycled card never shows
		// the previous group's bars.
		holder.itemList.setAdapter(adapter);

		holder.itemList.setRecycledViewPool(recycledPool);
		 
	}

	@Override
	public int getItemCount()
	{
		return groups.size();
	}

	public class CategoryViewHolder extends RecyclerView.ViewHolder
	{
		public TextView subtitleText;
		public TextView nameText;

		public TextView countText;
		public RecyclerView itemList;

		@SuppressWarnings("deprecation")
		public CategoryViewHolder(View v)
		{
			super(v);

			nameText = v.findViewById(R.id.nameText);

			countText = v
					.findViewById(R.id.countText);

			subtitleText = v
					.findViewById(R.id.subtitleText);

			itemList = v
					.findViewById(R.id.rv);
		}
	}
}
