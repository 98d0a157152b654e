/*
 * Drives a ranked list of countries in one of two modes chosen by the mode string. In "score" mode
 * rows use the score layout and show name and score. In every other mode rows get a row
 * background, a flag looked up by drawable name and a click listener that opens details. items and
 * filteredItems start as the same list, and CountryFilter later replaces filteredItems.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.countrycapital.R;

import app.db.CountryDatabase;
import model.Country;

import java.util.List;
import java.util.Locale;

/**
 * Will provide views to the RecyclerView
 */
public class MainListAdapter extends RecyclerView.Adapter
{

	/**
	 * Full, unfiltered list; CountryFilter searches it and falls back to it when the term is
	 * empty.
	 */
	public List<Country> items;
	/**
	 * The list actually shown and counted by getItemCount; the positions given to
	 * ItemClickListener index into it.
	 */
	public List<Country> filteredItems;
	public Context context;
	public TextToSpeech tts;
	public Typeface typeface;
	/**
	 * Loaded once here and started by ItemClickListener on each tapped row.
	 */
	public Animation clickAnimation;
	/**
	 * Overwritten by ItemClickListener on every tap, so it holds the most recent detail intent.
	 */
	public Intent detailIntent;
	/**
	 * "score" selects the score layout and score binding here; "inventions" changes which field
	 * CountryFilter searches.
	 */
	public String mode;
	/**
	 * Last tapped row, kept by ItemClickListener so that its animation can be cleared on the next
	 * tap.
	 */
	public View selectedView;

	public MainListAdapter(Context applicationContext,
			List<Country> items, String mode, int width)
	{
		this.context = applicationContext;
		this.filteredItems = items;
		this.items = items;
		CountryDatabase db = new CountryDatabase(context);
		clickAnimation = AnimationUtils.loadAnimation(
				context, R.anim.click_anim);

		this.mode = mode;

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// call layout inflare
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_country, parent, false);

		// The layout depends only on mode, so one adapter never mixes both row types; in score
		// mode the item_country view inflated above is dropped.
		if (this.mode.equals("score"))
		{
			v = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_score, parent, false);
		}
		MainViewHolder view = new MainViewHolder(v);

		return view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i)
	{
		MainViewHolder holder = (MainViewHolder) viewHolder;

		Country d = filteredItems.get(i);
		// Ranks are one-based and follow the filtered order, so filtering renumbers the rows.
		int rank = i + 1;

		// The 20 badge and row drawables repeat every 20 ranks: rank 7 gives r 7 and rank_7, rank
		// 20 gives r 0 and rank_20, and rank 21 gives r 1 and rank_1.
		int r = rank % 20;
		switch (r)
		{
			case 1:
				holder.rankText.setBackgroundResource(R.drawable.rank_1);
				break;
			case 2:
				holder.rankText.setBackgroundResource(R.drawable.rank_2);
				break;
			case 3:
				holder.rankText.setBackgroundResource(R.drawable.rank_3);
				break;
			case 4:
				holder.rankText.setBackgroundResource(R.drawable.rank_4);
				break;
			case 5:
				holder.rankText.setBackgroundResource(R.drawable.rank_5);
				break;
			case 6:
				holder.rankText.setBackgroundResource(R.drawable.rank_6);
				break;
			case 7:
				holder.rankText.setBackgroundResource(R.drawable.rank_7);
				break;
			case 8:
				holder.rankText.setBackgroundResource(R.drawable.rank_8);
				break;

			case 9:
				holder.rankText.setBackgroundResource(R.drawable.rank_9);
				break;

			case 10:
				holder.rankText.setBackgroundResource(R.drawable.rank_10);
				break;

			case 11:
				holder.rankText.setBackgroundResource(R.drawable.rank_11);
				break;

			case 12:
				holder.rankText.setBackgroundResource(R.drawable.rank_12);
				break;

			case 13:
				holder.rankText.setBackgroundResource(R.drawable.rank_13);
				break;

			case 14:
				holder.rankText.setBackgroundResource(R.drawable.rank_14);
				break;

			case 15:
				holder.rankText.setBackgroundResource(R.drawable.rank_15);
				break;

			case 16:
				holder.rankText.setBackgroundResource(R.drawable.rank_16);
				break;

			case 17:
				holder.rankText.setBackgroundResource(R.drawable.rank_17);
				break;

			case 18:
				holder.rankText.setBackgroundResource(R.drawable.rank_18);
				break;

			case 19:
				holder.rankText.setBackgroundResource(R.drawable.rank_19);
				break;

			case 0:
				holder.rankText.setBackgroundResource(R.drawable.rank_20);
				break;
		}

		holder.rankText.setText(String.valueOf(rank));
		if (this.mode.equals("score"))
		{
			// Score rows get no click listener, so they cannot be tapped through to details.
			holder.titleText.setText(d.name);
			holder.subtitleText.setText(String.valueOf(d.score));
			holder.titleText.setTypeface(typeface);
			holder.subtitleText.setTypeface(typeface);
		}
		else
		{
			switch (r)
			{
				case 1:
					holder.rankLayout.setBackgroundResource(R.drawable.row_1);
					break;
				case 2:
					holder.rankLayout.setBackgroundResource(R.drawable.row_2);
					break;
				case 3:
					holder.rankLayout.setBackgroundResource(R.drawable.row_3);
					break;
				case 4:
					holder.rankLayout.setBackgroundResource(R.drawable.row_4);
					break;
				case 5:
					holder.rankLayout.setBackgroundResource(R.drawable.row_5);
					break;
				case 6:
					holder.rankLayout.setBackgroundResource(R.drawable.row_6);
					break;
				case 7:
					holder.rankLayout.setBackgroundResource(R.drawable.row_7);
					break;
				case 8:
					holder.rankLayout.setBackgroundResource(R.drawable.row_8);
					break;

				case 9:
					holder.rankLayout.setBackgroundResource(R.drawable.row_9);
					break;

				case 10:
					holder.rankLayout.setBackgroundResource(R.drawable.row_10);
					break;

				case 11:
					holder.rankLayout.setBackgroundResource(R.drawable.row_11);
					break;

				case 12:
					holder.rankLayout.setBackgroundResource(R.drawable.row_12);
					break;

				case 13:
					holder.rankLayout.setBackgroundResource(R.drawable.row_13);
					break;

				case 14:
					holder.rankLayout.setBackgroundResource(R.drawable.row_14);
					break;

				case 15:
					holder.rankLayout.setBackgroundResource(R.drawable.row_15);
					break;

				case 16:
					holder.rankLayout.setBackgroundResource(R.drawable.row_16);
					break;

				case 17:
					holder.rankLayout.setBackgroundResource(R.drawable.row_17);
					break;

				case 18:
					holder.rankLayout.setBackgroundResource(R.drawable.row_18);
					break;

				case 19:
					holder.rankLayout.setBackgroundResource(R.drawable.row_19);
					break;

				case 0:
					holder.rankLayout.setBackgroundResource(R.drawable.row_20);
					break;
			}
			holder.titleText.setText(d.name);
			holder.subtitleText.setText(d.label);

			// getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
			// removes the background, so an unknown image name leaves the flag empty.
			int imgResId = context.getResources().getIdentifier(d.imageName,
					"drawable", context.getPackageName());

			holder.flagImage.setBackgroundResource(imgResId);
			// A new listener is installed on each bind, so a reused view opens the Country now
			// shown at position i.
			holder.itemView.setOnClickListener(new ItemClickListener(
					this, i));
			holder.subtitleText.setTypeface(typeface);
		}
	}

	@Override
	public int getItemCount()
	{
		return filteredItems.size();
	}

	/**
	 * Caches one row's views. Its constructor also assigns the adapter-wide typeface, so every new
	 * holder replaces it, and starts the adapter-wide tts once, for the first holder.
	 */
	public class MainViewHolder extends RecyclerView.ViewHolder
	{
		public TextView subtitleText;
		public TextView titleText;
		public ImageView flagImage;
		public TextView rankText;

		public RelativeLayout rankLayout;

		@SuppressWarnings("deprecation")
		public MainViewHolder(View v)
		{
			super(v);

			rankLayout = v
					.findViewById(R.id.rankLayout);
			titleText = v.findViewById(R.id.titleText);
			flagImage = v.findViewById(R.id.flagImage);
			subtitleText = v
					.findViewById(R.id.subtitleText);

			rankText = v.findViewById(R.id.rankText);

			// getting the asset manager so that we can
			// get in the assets folder
			typeface = Typeface.createFromAsset(
					context.getAssets(), "trbold.ttf");

			if (tts == null)
				tts = new TextToSpeech(context,
					new TextToSpeech.OnInitListener()
					{

						@Override
						public void onInit(int status)
						{
							if (status != TextToSpeech.ERROR)
							{
								// Runs once the engine has started; any status other than ERROR
								// sets UK English.
								tts.setLanguage(Locale.UK);// setting language
							}
						}
					});
		}
	}
}
