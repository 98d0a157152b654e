/*
 * Base class for the app's screens. It gives the display size in pixels, which subclasses use to
 * scale views. It also plays short sounds that are packaged in the app's assets. Each playSound
 * call builds a new MediaPlayer, stores it in the public field, and lets it release itself when
 * playback ends. Any failure to open or prepare the file is only printed, so the screen carries on
 * without sound.
 */
package com.dorratia.countrycapital.activity;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    /**
     * Replaced on every playSound call, so it always refers to the most recent sound.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @TargetApi(13)
    public Point getScreenSize()
    {
        Point point = new Point();
        // getSize fills the Point with the display width and height in pixels; callers in this app
        // read only x, the width.
        getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }


    public void playSound(String name)
    {
        try{

            mediaPlayer = new MediaPlayer();
            // openFd gives a descriptor for a slice of the app package, so the start offset and
            // length must be passed with it to setDataSource to read just this asset.
            AssetFileDescriptor assetFileDescriptor = this.getAssets().openFd(name);
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),assetFileDescriptor.getStartOffset(),assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            // prepare runs synchronously, so start can be called straight after it returns.
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing the finished player frees its native resources without the caller
                    // having to track it.
                    mp.release();
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });



        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
