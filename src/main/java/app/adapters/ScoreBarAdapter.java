/*
 * Shows one labelled progress bar per Country item, as used inside each CategoryAdapter card. The
 * bar value is the item's score as a rounded percentage of a fixed maximum, chosen by the item's
 * name. That percentage then picks one of five drawable and text-colour bands.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.R;

import java.util.List;

import model.Country;

/**
 * Will provide views to the RecyclerView
 */
public class ScoreBarAdapter extends RecyclerView.Adapter
{

	/**
	 * Each item is one score bar. Here name acts as the category key and capital (the date) is the text shown.
	 */
	public List<Country> items;
	public Context context;
	/**
	 * Rewritten on every bind and read only within that bind, so it just holds the last bound
	 * row's percentage.
	 */
	public int progress = 0;
	

	public ScoreBarAdapter(List<Country> items, Context context)
	{
		this.context = context;
		this.items = items;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int position)
	{
		// call layout inflare
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_bar, parent, false);

		
		BarViewHolder view = new BarViewHolder(v);

		return view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i)
	{
		BarViewHolder holder = (BarViewHolder) viewHolder;

		Country d = items.get(i);
		// The bar's label comes from the capital field, not from the name.
		holder.nameText.setText(d.capital);

		String category = d.name;
		int maxScore = 0;

		// A null score throws NullPointerException here.
		int score = d.score.intValue();
		// These four names are matched exactly and case-sensitively; any other name uses 210.
		if (category.equals("Flag") || category.equals("Capital")
				|| category.equals("Currency")
				|| category.equals("Continent"))
		{
			maxScore = 213;
		}
		else
		{
			maxScore = 210;
		}

		// Float division keeps the fraction before rounding: 106 of 213 gives 49.77, which rounds
		// to 50, and 42 of 210 gives exactly 20. A score above the maximum gives more than 100.
		progress = Math.round(((float) score / (float) maxScore) * 100f);

		
		// Bands are tested in order: below 20 green, 20 to 39 orange, 40 to 59 purple, 60 to 79
		// blue, and 80 or more pink, so 50 is purple.
		if (progress < 20)
		{
			Drawable drawable = context.getResources().getDrawable(
					R.drawable.progress_green);
			holder.progressBar.setProgressDrawable(drawable);
			 holder.percentText.setTextColor(Color.parseColor("#82CD4E"));// green
		}

		else if (progress >= 20 && progress < 40)
		{
			Drawable drawable = context.getResources().getDrawable(
					R.drawable.progress_orange);
			holder.progressBar.setProgressDrawable(drawable);
			 holder.percentText.setTextColor(Color.parseColor("#FFA304"));// orange
		}

		else if (progress >= 40 && progress < 60)
		{
			Drawable drawable = context.getResources().getDrawable(
					R.drawable.progress_purple);
			holder.progressBar.setProgressDrawable(drawable);
			 holder.percentText.setTextColor(Color.parseColor("#8D44CC"));// purple
		}

		else if (progress >= 60 && progress < 80)
		{
			Drawable drawable = context.getResources().getDrawable(
					R.drawable.progress_blue);
			holder.progressBar.setProgressDrawable(drawable);
			holder.percentText.setTextColor(Color.parseColor("#0085AB"));// blue
		}

		else
		{
			Drawable drawable = context.getResources().getDrawable(
					R.drawable.progress_pink);
			holder.progressBar.setProgressDrawable(drawable);
			holder.percentText.setTextColor(Color.parseColor("#FF8CBD"));//pink
		}

		holder.progressBar.setProgress(progress);
		holder.percentText.setText(String.valueOf(progress + "%"));
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	public class BarViewHolder extends RecyclerView.ViewHolder
	{
		public TextView nameText;
		public TextView percentText;
		public ProgressBar progressBar;

		@SuppressWarnings("deprecation")
		public BarViewHolder(View v)
		{
			super(v);
			nameText = v.findViewById(R.id.barText);
			progressBar = v
					.findViewById(R.id.progressBar);
			percentText = v
					.findViewById(R.id.percentText);
		}
	}
}
