/*
 * Starts a MediaPlayer as soon as it reports prepared; the adapter argument is not kept.
 */
package app.adapters;

import android.media.MediaPlayer;

public class SoundPreparedListener 
  implements MediaPlayer.OnPreparedListener 
{
	
	public SoundPreparedListener(final MainListAdapter adapter)
	{
		
	}
	
	   @Override
	   public void onPrepared(MediaPlayer mp) 
	   {
		  mp.start();
	   }
}
