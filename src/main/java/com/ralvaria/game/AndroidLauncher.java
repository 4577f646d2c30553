/*
 * Starts the libGDX game on Android and acts as its DataService, which links game calls to Android
 * features. It counts extra lives earned from rewarded video ads, shows toasts and dialogs on the
 * UI thread, and saves last and high scores in shared preferences. When logged in, the preference
 * keys end in the Firebase uid; otherwise they end in Guest. The game calls alertRewVid, whose Yes
 * button plays a loaded ad, and a completed ad calls giveReward to add a life.
 */
package com.ralvaria.game;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.firebase.auth.FirebaseAuth;

public class AndroidLauncher extends AndroidApplication implements RalvaRia.DataService {

	SharedPreferences sharedPreferences;
	/**
	 * Static, so every instance of this class shares the latest score.
	 */
	static String score = "";
	private RewardedVideoAd rewardedVideoAd;
	boolean adReady;
	/**
	 * Extra lives earned from ads, which the game reads through getLifes.
	 */
	int elife=0;
	FirebaseAuth mAuth = FirebaseAuth.getInstance();
	boolean loggedIn = false;
	private final String TAG = "RewAd";
	final AndroidLauncher context = this;
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Passing this gives the game its DataService, so the game's calls reach the methods
		// below.
		initialize(new RalvaRia(this), config);


		sharedPreferences = getSharedPreferences("com.ralvaria.game", Context.MODE_PRIVATE);
		// The flag is stored as a string; parseBoolean treats only "true", in any letter case, as
		// true, so the default FALSE means a guest.
		loggedIn = Boolean.parseBoolean(sharedPreferences.getString("LoggedIn","FALSE"));
		rewardedVideoAd = new RewardedVideoAd(this, "YOUR_PLACEMENT_ID");


		RewardedVideoAdListener rewardListener = new RewardedVideoAdListener() {

					@Override
					public void onError(Ad ad, AdError error) {
					}

					@Override
					public void onAdLoaded(Ad ad) {
					}

					@Override
					public void onAdClicked(Ad ad) {
					}

					@Override
					public void onLoggingImpression(Ad ad) {
					}

					@Override
					public void onRewardedVideoCompleted() {
						// Only a fully watched video grants a life; closing the video early just
						// shows the toast below.
						giveReward();
					}

					@Override
					public void onRewardedVideoClosed() {
						Toast.makeText(context, "Touch the screen to resume the game", Toast.LENGTH_LONG).show();
					}
				};

		rewardedVideoAd.setAdListener(rewardListener);

	}


	@Override
	public boolean loadRewVid() {
		// The ad loads asynchronously and reports back through the listener, so the returned
		// adReady is whatever the field holds at call time, not the result of this load.
		rewardedVideoAd.loadAd();

		return adReady;
	}

	@Override
	public boolean playRewVid() {
		// The ad is null after onDestroy; returning false lets the caller tell the user the ad
		// could not be shown.
		if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()){
			rewardedVideoAd.show();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String getLifes() {
		return String.valueOf(elife);
	}


	@Override
	public void setScore(String newScore) {
		score = newScore;
		String currenthstring;
		if (loggedIn){
			sharedPreferences.edit().putString("lastscore"+mAuth.getUid(),score).apply();
			// The default "1" is a negated value meaning -1, so any score of 0 or more beats it in
			// the first game.
			currenthstring = sharedPreferences.getString("highscore"+mAuth.getUid(),"1");
		} else {
			sharedPreferences.edit().putString("lastscoreGuest",score).apply();
			currenthstring = sharedPreferences.getString("highscoreGuest","1");
		}

		// High scores are stored negated
		if(Integer.parseInt(score)>(Integer.parseInt(currenthstring)*-1)){
			// Example: with "-120" stored and a new score of 150, 150 > 120, so "-150" is written
			// and the justhighscore flag is set to TRUE; a score of 100 changes nothing. A score
			// that is not a number makes parseInt throw NumberFormatException.
			int currenth = Integer.parseInt(score)*-1;
			if (loggedIn){
				sharedPreferences.edit().putString("highscore"+mAuth.getUid(),String.valueOf(currenth)).apply();
				sharedPreferences.edit().putString("justhighscore"+mAuth.getUid(),"TRUE").apply();
			} else {
				sharedPreferences.edit().putString("highscoreGuest",String.valueOf(currenth)).apply();
				sharedPreferences.edit().putString("justhighscoreGuest","TRUE").apply();
			}
		}
	}

	@Override
	public void toast(final String toastString) {
		// The game calls this from its own thread, so the Toast is posted to the application's
		// handler to run on the Android UI thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context,toastString, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void alertRewVid() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				AlertDialog dialog = new AlertDialog.Builder(context,R.style.AlertDialogStyle)
						.setIcon(android.R.drawable.ic_dialog_info)
						.setTitle("Additional Life")
						.setMessage("Do you want to get an additional\n" +
								"life for watching an ad video?")

						// Specifying a listener allows you to take an action before dismissing the dialog.
						// The dialog is automatically dismissed when a dialog button is clicked.
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								if(!playRewVid()){
									Toast.makeText(context,"Sorry, we cannot load the video ad,\n" +
											"please check your internet connection.\n" +
											"Touch the screen to resume the game.",Toast.LENGTH_LONG).show();
								}
							}
						})

						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Toast.makeText(context,"Touch the screen to resume the game.",Toast.LENGTH_SHORT).show();
							}
						})
						.show();
				// Touching outside the dialog does not close it, so the player must choose Yes or
				// No.
				dialog.setCanceledOnTouchOutside(false);
			}
		});

	}

	@Override
	public void reduceLifes () {
		elife--;
	}

	@Override
	public void addLifes () {elife++;}

	@Override
	public boolean checkRewVid () {
		boolean showRewVid;
		if (loggedIn) {
			// The default TRUE offers the ad when nothing has been saved; any stored value other
			// than "true", in any letter case, turns the offer off.
			showRewVid = Boolean.parseBoolean(sharedPreferences.getString("rewVidAd"+mAuth.getUid(),"TRUE"));} else {
			showRewVid = Boolean.parseBoolean(sharedPreferences.getString("rewVidAd","TRUE"));
		}

		if (showRewVid) {
			return true;
		} else {
			return false;
		}


	}

	public void giveReward(){
		elife++;

	}

	@Override
	protected void onDestroy() {
		if (rewardedVideoAd != null) {
			// Released and set to null before super.onDestroy, so a later playRewVid sees null and
			// returns false.
			rewardedVideoAd.destroy();
			rewardedVideoAd = null;
		}
		super.onDestroy();
	}
}
