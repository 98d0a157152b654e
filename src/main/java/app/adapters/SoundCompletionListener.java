/*
 * Frees each click-sound MediaPlayer once playback ends; the adapter argument is not kept.
 */
package app.adapters;

import android.media.MediaPlayer;

public class SoundCompletionListener 
  implements MediaPlayer.OnCompletionListener 
{
	
	public SoundCompletionListener(final MainListAdapter adapter)
	{
		
	}
	
	   @Override
	   public void onCompletion(MediaPlayer mp) 
	   {
		   mp.release();
	   }
}
