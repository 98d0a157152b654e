/*
 * Binds each Country to a pager-style item showing its name, capital, label, extra text and flag,
 * with the flag found by drawable name at bind time. The constructor also starts a TextToSpeech
 * engine and exposes it in the public tts field. The engine's locale is set once initialisation
 * does not report an error.
 */
package app.adapters;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.countrycapital.R;

import java.util.List;
import java.util.Locale;

import model.Country;

/**
 * Will provide views to the RecyclerView
 */
public class SpeakingAdapter extends RecyclerView.Adapter
{

	/**
	 * Items supply the name, capital, label, extra text and flag image name for each row.
	 */
	public List<Country> items;
	/**
	 * Usable for speech only after onInit has run, since the locale is applied there.
	 */
	public TextToSpeech tts;
	public Context context;

	public SpeakingAdapter(Context context,
			List<Country> items)
	{
		this.context = context;
		this.items = items;
		AnimationUtils.loadAnimation(context,
				R.anim.click_anim);
		tts = new TextToSpeech(context,
				new TextToSpeech.OnInitListener()
				{

					@Override
					public void onInit(int status)
					{
						if (status != TextToSpeech.ERROR)
						{
							// The locale is built from the given language and country codes and is
							// applied only when the status is not ERROR.
							tts.setLanguage(new Locale(
									"hin", "IND"));// setting language
						}
					}
				});
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int index)
	{
		// call layout inflare
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pager, parent, false);

		ItemViewHolder view = new ItemViewHolder(v);

		return view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int index)
	{
		ItemViewHolder holder = (ItemViewHolder) viewHolder;

		Country d = items.get(index);

		// Each bind sets all four texts, so a recycled view keeps nothing from its previous row.
		holder.titleText.setText(d.name);
		holder.detailText.setText(d.capital);
		holder.subtitleText.setText(d.label);
		holder.extraText.setText(d.extra);
		
		// An unknown imageName yields 0, which clears the flag's background instead of throwing.
		int  imgResId= context.getResources().getIdentifier(d.imageName, "drawable", context.getPackageName());
		
		holder.flagImage.setBackgroundResource(imgResId);
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder
	{
		public TextView subtitleText;
		public TextView titleText;
		public TextView detailText;
		public ImageView flagImage;
		public TextView extraText;

		@SuppressWarnings("deprecation")
		public ItemViewHolder(View v)
		{
			super(v);

			titleText = v.findViewById(R.id.titleText);
			subtitleText = v
					.findViewById(R.id.subtitleText);

			flagImage = v.findViewById(R.id.flagImage);
			detailText = v.findViewById(R.id.detailText);
			extraText = v.findViewById(R.id.extraText);
		}
	}
}
