/*
 * Shows the main page and wires each of its four buttons so a click starts that button's rhyme
 * screen through an explicit intent.
 */
package com.zenreno.bnaglarhymes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		opens(R.id.song1, Song1Activity.class);
		opens(R.id.song2, Song2Activity.class);
		opens(R.id.song3, Song3Activity.class);
		opens(R.id.song4, Song4Activity.class);
	}

	// Button buttonId starts the rhyme screen song.
	private void opens(int buttonId, final Class<?> song){
		findViewById(buttonId).setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// MainActivity.this is needed because plain this here is the anonymous listener,
				// not a Context.
				startActivity(new Intent(MainActivity.this, song));
			}
		});
	}
}
