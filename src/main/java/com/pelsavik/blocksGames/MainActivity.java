/*
 * Hosts the libGDX game in a full-screen activity with a top banner ad and a preloaded
 * interstitial, and carries out the requests the game makes through IActivityRequestHandler. Each
 * request method only posts a message to a Handler. Those Handlers are created as the activity is
 * constructed on the main thread, so the view, ad and intent work runs there rather than on the
 * caller's thread. Share text travels in the message bundle, while the chooser title comes from a
 * field that getSN2 sets.
 */
package com.pelsavik.blocksGames;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AndroidApplication implements IActivityRequestHandler{
	
	protected AdView adView;
    
	private InterstitialAd interstitial;
	
	/**
	 * Message codes shared by the banner and interstitial handlers; showAds and showAds3 map true
	 * to SHOW_ADS and false to HIDE_ADS.
	 */
	private final int SHOW_ADS=1;
    private final int HIDE_ADS=0;
    
    /**
     * Hiding only makes the banner invisible, while showing requests a fresh ad before making it
     * visible, so each showAds(true) starts a new load; other codes are ignored.
     */
    protected Handler bannerHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch(msg.what)
            {
                case HIDE_ADS:
                {
                	adView.setVisibility(View.INVISIBLE);
                    break;
                }
                case SHOW_ADS:
                {
                	adView.loadAd(new AdRequest.Builder().build());
                	adView.setVisibility(View.VISIBLE);                   
                    break;
                }
            }
        }
    };
	
	/**
	 * For the interstitial, a false request loads the next ad and a true request shows it only if
	 * a load has finished; a true request before that does nothing and starts no load.
	 */
	protected Handler interstitialHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch(msg.what)
            {
                case HIDE_ADS:
                {
                	interstitial.loadAd(new AdRequest.Builder().build());
                	break;
                }
                case SHOW_ADS:
                {
                	if (interstitial.isLoaded()) {
                        interstitial.show();
                    }                  
                    break;
                }
            }
        }
    };
	
	/**
	 * changeOrient passes its argument as msg.what: 0 locks portrait, 1 locks landscape, and any
	 * other value leaves the orientation as it is.
	 */
	protected Handler orientationHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what==0)
        		MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);    
            else if (msg.what==1)
            	MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);    
        }
    };
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
    	      
        RelativeLayout layout = new RelativeLayout(this);
        // Has to come before setContentView below, since Android rejects window features requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // The game view is added first so the banner added later is drawn on top of it.
        View gameView = initializeForView(new blocksGames(MainActivity.this), cfg);
        layout.addView(gameView);

        adView = new AdView(this);        
        adView.setBackgroundColor(0);
        adView.setAdUnitId(getString(R.string.admob_publisher_id));
        adView.setAdSize(AdSize.SMART_BANNER);
	           
        // The banner starts loading now but is hidden once laid out, so it only appears when the
        // game asks for it.
        adView.loadAd(new AdRequest.Builder().build());
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
          		               ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layout.addView(adView, adParams);        
        setContentView(layout);
        adView.setVisibility(View.INVISIBLE);
        adView.setBackgroundColor(0);
        
        // Preloading here lets the first showAds3(true) find a loaded ad.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_publisher_id2));
		interstitial.loadAd(new AdRequest.Builder().build());
	}
    @Override
	public void showAds(boolean show) {     
        bannerHandler.sendEmptyMessage(show? SHOW_ADS : HIDE_ADS);
	}
    @Override
	public void showAds3(boolean show) {     
        interstitialHandler.sendEmptyMessage(show? SHOW_ADS : HIDE_ADS);
	}
    
    @Override
	public void changeOrient(int o) {     
    	orientationHandler.sendEmptyMessage(o);
	}
    /**
     * Chooser title; getSN2 replaces this default, and shareHandler uses whatever value is current
     * when it runs.
     */
    String shareTitle="Share";
    /**
     * Builds a plain-text share intent for each app that can receive one, except the packages
     * excluded below, with the store page address appended to the message.
     */
    protected Handler shareHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			Bundle b = message.getData();

			String stMsg = b.getString("msg");

			stMsg = stMsg
	                + "\r\n\r\nhttps://play.google.com/store/apps/details?id=com.logGam.untangle";

	        List<Intent> targetedShareIntents = new ArrayList<Intent>();

	        Intent template = new Intent(android.content.Intent.ACTION_SEND);
	        template.setType("text/plain");
 
	        List<ResolveInfo> candidates = getActivity().getPackageManager()
	                .queryIntentActivities(template, PackageManager.GET_RECEIVERS);

	        for (ResolveInfo candidate : candidates) {
	                String packageName = candidate.activityInfo.packageName;
	                // Each remaining candidate gets its own intent, targeted at that package and
	                // carrying the full message.
	                if (!packageName.equals("com.facebook.katana") && !packageName.equals("com.facebook.lite") && !packageName.equals("com.android.email") && !packageName.equals("com.android.bluetooth") && !packageName.equals("com.android.mms") && !packageName.equals("com.android.sms")) {
	                        Intent intent = new Intent(Intent.ACTION_SEND);
	                        intent.setType("text/plain");
	                        intent.putExtra(Intent.EXTRA_TEXT, stMsg);
	                        intent.setPackage(packageName);
	                        targetedShareIntents.add(intent);
	                }
	        }

	        // With no sharing app left there is nothing to choose from.
	        if (targetedShareIntents.isEmpty()) return;
	        // The first intent becomes the chooser's main target and the rest go in as extra
	        // entries; with three remaining apps, one is passed to createChooser and two in
	        // EXTRA_INITIAL_INTENTS, so all three are listed.
	        Intent chooserIntent = Intent.createChooser(
	                targetedShareIntents.remove(0), shareTitle);
	        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
	                targetedShareIntents.toArray(new Parcelable[] {}));

	        startActivity(chooserIntent);
			
			
		}
	};
	
	
    /**
     * Wraps the text in a bundle for shareHandler, so the share is built on the handler's thread.
     */
    public void socialNet2(String msg)
	{   
    	Bundle messageBundle = new Bundle();

        // The key "msg" must match the one shareHandler reads.
        messageBundle.putString("msg", msg);

        Message message = new Message();
        message.setData(messageBundle);

        shareHandler.sendMessage(message);	    
	}
	/**
	 * Only stores the title; shareHandler picks it up the next time it builds a chooser.
	 */
	public void getSN2(String shareVia)                                             
	{		
		shareTitle=shareVia;
	}
	
    /**
     * Any message opens the store page; showGooglePlay2 sends what 0, but the handler does not
     * look at it.
     */
    protected Handler storeHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://play.google.com/store/apps/details?id=com.logGam.untangle"));
		startActivity(browserIntent);
        }
    };
    public void showGooglePlay2()
    {
    	storeHandler.sendEmptyMessage(0);
    }
    /**
     * The activity itself serves as the Context for the package-manager query in shareHandler.
     */
    Context getActivity()
    {
    	return this;
    }
	
}
