/*
 * Handles a tap on one MainListAdapter row: it moves the click animation to the tapped view, plays
 * a click sound from the assets, then opens the detail screen. The position is fixed at bind time
 * and is looked up in the adapter's filtered list at click time.
 */
package app.adapters;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;

import com.dorratia.countrycapital.activity.CountrydetailActivity;

import model.Country;

public class ItemClickListener implements View.OnClickListener
    {
    	
        public final int position;
        public final MainListAdapter adapter;
        public ItemClickListener(MainListAdapter adapter, int position)
        {
            this.adapter = adapter;
            this.position = position;
        }
        
        @Override
        public void onClick(View v) 
        {
        	// Stops the animation on the previously tapped row, so only one row animates at a
        	// time.
        	if(adapter.selectedView != null)
        	adapter.selectedView.clearAnimation();
        	v.startAnimation(adapter.clickAnimation);
        	

    			
		// play the click sound from the assets folder
		try
		{
			MediaPlayer player = new MediaPlayer();
			AssetFileDescriptor descriptor = adapter.context.getAssets().openFd(
					"click.mp3");
			player.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());

			descriptor.close();

			player.prepare();
			player.setVolume(1f, 1f);
			player.start();

			player.setOnCompletionListener(

			new SoundCompletionListener(adapter));

			player.setOnPreparedListener(

			new SoundPreparedListener(adapter));

		}
		catch (Exception e)
		{
			// A sound that fails to load or play is only logged, so the detail screen below still
			// opens.
			e.printStackTrace();
		}
		
		Country details = adapter.filteredItems.get(position);
		adapter.detailIntent = new Intent(adapter.context, CountrydetailActivity.class);
		// Country must be Serializable or Parcelable for this putExtra overload to compile.
		adapter.detailIntent.putExtra("details",details);
		adapter.context.startActivity(adapter.detailIntent);
		
                	
        	// Stored after the activity starts, so the next tap can clear this view's animation.
        	adapter.selectedView = v;
        	
        }
    }
