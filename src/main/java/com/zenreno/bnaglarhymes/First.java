/*
 * Shows a splash layout while a sound plays, then a background thread starts the next activity by
 * its intent action after a four-second sleep.
 */
package com.zenreno.bnaglarhymes;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

public class First extends Activity {

	MediaPlayer openingsound;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firstview);
		openingsound = MediaPlayer.create(this, R.raw.bird);
		openingsound.start();

		Thread timer = new Thread(){
			public void run(){
				try{
					sleep(4000);
				}catch(InterruptedException e){
					e.printStackTrace();
				}finally{
					// The main page opens after the 4000 ms wait, unless the user has left the splash.
					Intent mainpage = new Intent("com.zenreno.bnaglarhymes.MainActivity");
					if (!isFinishing()) {
						startActivity(mainpage);
					}
				}
			}
		};
		timer.start();
	}

	protected void onPause(){
		super.onPause();
		// Calling finish here makes isFinishing true, so the timer thread skips startActivity when
		// the splash is paused before its wait ends.
		openingsound.release();
		finish();
	}
}
