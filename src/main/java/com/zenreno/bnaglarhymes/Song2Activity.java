package com.zenreno.bnaglarhymes;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Activity showing a MediaController.  The video starts automatically
 * and the MediaController allows the user to pause, resume and seek.
 */
public class Song2Activity extends Activity
{
    private VideoView mVideoView;
    private Thread timer;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.secondsong);
        
        mVideoView = findViewById(R.id.song2);
        mVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.chad));
        // Set media controller
        mVideoView.setMediaController(new MediaController(this));       
        mVideoView.requestFocus();        
		mVideoView.start(); // Start playing video
		
		timer = new Thread(){
			@Override
			public void run(){
			
				try{
					// This closes the screen about 117 seconds after start, whether or not the
					// video has ended.
					sleep(117000);	
				}catch(InterruptedException e){
					e.printStackTrace();
				}finally{
					// Also reached when onPause interrupts the sleep.
					finish();
				}
			}
		};
		timer.start();
    }
	protected void onPause(){
		super.onPause();
		// Leaving the screen stops playback and ends it, so a return restarts from onCreate.
		mVideoView.stopPlayback();
		timer.interrupt();
		this.finish();
	}
}
