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
	 * items is the full list, and filteredItems is what the rows show and what positions index.
	 * Both start as the same list.
	 */
	public List<Country> items;
	public List<Country> filteredItems;
	public Context context;
	public TextToSpeech tts;
	public Typeface typeface;
	public Animation clickAnimation;
	public Intent detailIntent;
	/**
	 * "score" chooses a different row layout and score text. "inventions" changes what
	 * CountryFilter matches.
	 */
	public String mode;
	/**
	 * This is the last clicked row, set by ItemClickListener.
	 */
	public View selectedView;

	public MainListAdapter(Context applicationContext,
			List<Country> items, String mode, int width)
	{
		this.context = applicationContext;
		this.filteredItems = items;
		this.items = items;
		CountryDatabase db = new CountryDatabase(context);
		// Loaded once and shared by every row's click.
		clickAnimation = AnimationUtils.loadAnimation(
				context, 2130772000);

		this.mode = mode;

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// call layout inflare
		View v = LayoutInflater.from(parent.getContext()).inflate(
				2131427368, parent, false);

		// In score mode the row uses a different layout in place of the default one.
		if (this.mode.equals("score"))
		{
			v = LayoutInflater.from(parent.getContext()).inflate(
					2131427371, parent, false);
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
		// Ranks are 1-based, so position 0 shows rank 1.
		int rank = i + 1;

		// r runs from 0 to 19, so the colours repeat every 20 rows. For example, ranks 3 and 23
		// both give r = 3, and rank 40 gives r = 0.
		int r = rank % 20;
		switch (r)
		{
			case 1:
				holder.rankText.setBackgroundResource(2131165185);
				break;
			case 2:
				holder.rankText.setBackgroundResource(2131165196);
				break;
			case 3:
				holder.rankText.setBackgroundResource(2131165198);
				break;
			case 4:
				holder.rankText.setBackgroundResource(2131165199);
				break;
			case 5:
				holder.rankText.setBackgroundResource(2131165200);
				break;
			case 6:
				holder.rankText.setBackgroundResource(2131165201);
				break;
			case 7:
				holder.rankText.setBackgroundResource(2131165202);
				break;
			case 8:
				holder.rankText.setBackgroundResource(2131165203);
				break;

			case 9:
				holder.rankText.setBackgroundResource(2131165204);
				break;

			case 10:
				holder.rankText.setBackgroundResource(2131165186);
				break;

			case 11:
				holder.rankText.setBackgroundResource(2131165187);
				break;

			case 12:
				holder.rankText.setBackgroundResource(2131165188);
				break;

			case 13:
				holder.rankText.setBackgroundResource(2131165189);
				break;

			case 14:
				holder.rankText.setBackgroundResource(2131165190);
				break;

			case 15:
				holder.rankText.setBackgroundResource(2131165191);
				break;

			case 16:
				holder.rankText.setBackgroundResource(2131165192);
				break;

			case 17:
				holder.rankText.setBackgroundResource(2131165193);
				break;

			case 18:
				holder.rankText.setBackgroundResource(2131165194);
				break;

			case 19:
				holder.rankText.setBackgroundResource(2131165195);
				break;

			case 0:
				holder.rankText.setBackgroundResource(2131165197);
				break;
		}

		holder.rankText.setText(String.valueOf(rank));
		// Score rows show the score in place of the label and get no click listener, so they do
		// not open the detail screen.
		if (this.mode.equals("score"))
		{
			holder.titleText.setText(d.name);
			holder.subtitleText.setText(String.valueOf(d.score));
			holder.titleText.setTypeface(typeface);
			holder.subtitleText.setTypeface(typeface);
		}
		else
		{
			// The row background follows the same 20-row cycle as the rank badge.
			switch (r)
			{
				case 1:
					holder.rankLayout.setBackgroundResource(2131165341);
					break;
				case 2:
					holder.rankLayout.setBackgroundResource(2131165352);
					break;
				case 3:
					holder.rankLayout.setBackgroundResource(2131165354);
					break;
				case 4:
					holder.rankLayout.setBackgroundResource(2131165355);
					break;
				case 5:
					holder.rankLayout.setBackgroundResource(2131165356);
					break;
				case 6:
					holder.rankLayout.setBackgroundResource(2131165357);
					break;
				case 7:
					holder.rankLayout.setBackgroundResource(2131165358);
					break;
				case 8:
					holder.rankLayout.setBackgroundResource(2131165359);
					break;

				case 9:
					holder.rankLayout.setBackgroundResource(2131165360);
					break;

				case 10:
					holder.rankLayout.setBackgroundResource(2131165342);
					break;

				case 11:
					holder.rankLayout.setBackgroundResource(2131165343);
					break;

				case 12:
					holder.rankLayout.setBackgroundResource(2131165344);
					break;

				case 13:
					holder.rankLayout.setBackgroundResource(2131165345);
					break;

				case 14:
					holder.rankLayout.setBackgroundResource(2131165346);
					break;

				case 15:
					holder.rankLayout.setBackgroundResource(2131165347);
					break;

				case 16:
					holder.rankLayout.setBackgroundResource(2131165348);
					break;

				case 17:
					holder.rankLayout.setBackgroundResource(2131165349);
					break;

				case 18:
					holder.rankLayout.setBackgroundResource(2131165350);
					break;

				case 19:
					holder.rankLayout.setBackgroundResource(2131165351);
					break;

				case 0:
					holder.rankLayout.setBackgroundResource(2131165353);
					break;
			}
			holder.titleText.setText(d.name);
			holder.subtitleText.setText(d.label);

			// The flag is looked up by drawable name at runtime. A name with no drawable gives 0,
			// and that clears the background.
			int imgResId = context.getResources().getIdentifier(d.imageName,
					"drawable", context.getPackageName());

			holder.flagImage.setBackgroundResource(imgResId);
			// The listener captures the bind-time position, which it later reads from
			// filteredItems.
			holder.itemView.setOnClickListener(new ItemClickListener(
					this, i));
			holder.subtitleText.setTypeface(typeface);
		}
	}

	@Override
	public int getItemCount()
	{
		// The row count follows filteredItems, so it shrinks and grows with filtering.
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

			rankLayout = (RelativeLayout) v
					.findViewById(R.id.rankLayout);
			ImageView imageView = (ImageView) v.findViewById(2131230839);
			titleText = (TextView) v.findViewById(R.id.titleText);
			flagImage = (ImageView) v.findViewById(R.id.flagImage);
			subtitleText = (TextView) v
					.findViewById(R.id.subtitleText);

			rankText = (TextView) v.findViewById(R.id.rankText);

			// getting the asset manager so that we can
			// get in the assets folder
			typeface = Typeface.createFromAsset(
					context.getAssets(), "trbold.ttf");

			// Engine start-up is asynchronous. UK English is set only after start-up reports
			// something other than ERROR.
			if (tts == null)
				tts = new TextToSpeech(context,
					new TextToSpeech.OnInitListener()
					{

						@Override
						public void onInit(int status)
						{
							if (status != TextToSpeech.ERROR)
							{
								tts.setLanguage(Locale.UK);// setting language
							}
						}
					});
		}
	}
}
