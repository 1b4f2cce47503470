/*
 * Shows the full-screen About page. Its one button opens this app's store listing through an
 * ACTION_VIEW link built from the package name, and back just finishes the page.
 */
package com.elderex.saxshayari;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class About extends AppCompatActivity {

	public Button rateUs;

	/**
	 * Back only finishes this activity, which returns to whichever screen started it.
	 */
	public void onBackPressed() {

		finish();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		// The flag goes on this window after its content is set, so the page covers the status
		// bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		rateUs = (Button) findViewById(R.id.rate_us);

		rateUs.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ getPackageName())));
			}
		});
	}

}
