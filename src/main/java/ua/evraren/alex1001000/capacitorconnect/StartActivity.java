/*
 * Shows a two-item grid for choosing a combination mode and opens MainActivity with the matching
 * "res" extra. Labels and drawables are passed in the same order, so grid positions 0 and 1 match
 * PARALLEL and POSLED. As in MainActivity, a banner ad is loaded, kept hidden until onAdLoaded,
 * and reloaded on resume while the banner flag is false. PreferencesReklama gets flag(true, true)
 * in onCreate, display() on each grid tap, and flag(true, false) in onRestart.
 */
package ua.evraren.alex1001000.capacitorconnect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import dortetro.CustomGridViewActivity;

import quanerel.PreferencesReklama;

public class StartActivity extends Activity {
    
    /**
     * These are grid positions, not extra values: position 0 sends res 1, which MainActivity sums
     * directly, and position 1 sends res 0, which it sums as reciprocals.
     */
    private final int PARALLEL =0;
    private final int POSLED =1;
    
    
  //реклама*****************************************
    private LinearLayout linLayAdview;
    private AdView mAdView;
    private AdRequest adRequest;
    private PreferencesReklama preferencesReklama;
    
    /**
     * Starts false, so the first onResume loads again; a listed failure resets it so the next
     * resume retries.
     */
    private boolean banner;
     //****************************************************  
  
         @Override
         protected void onCreate(Bundle savedInstanceState) {
             super.onCreate(savedInstanceState);
              setContentView(R.layout.start_grild);
             
            //реклама*************************************begin
             	
       		preferencesReklama = new PreferencesReklama(this);
       		
       		preferencesReklama.flag(true, true);//показать
       		
       	//*********************************************end	
             	
             
             String arrayCondens[] = {getString(R.string.parallele), getString(R.string.series)};
        
        //---реклама---**********************************************begin
                   linLayAdview = findViewById(R.id.LinLayAdview);
                   mAdView = findViewById(R.id.adView);
                   adRequest = new AdRequest.Builder().build();
                   mAdView.loadAd(adRequest);//баннер
                   linLayAdview.setVisibility(View.GONE);
                   // Hidden until onAdLoaded makes the container and the ad visible, so no empty
                   // banner area shows.
                   mAdView.setVisibility(View.GONE);
                   mAdView.setAdListener(new AdListener(){
                   	
                  	
                  	@Override
                  	public void onAdLoaded(){
                  		super.onAdLoaded();
                  		linLayAdview.setVisibility(View.VISIBLE);
                     	mAdView.setVisibility(View.VISIBLE);
                  	}
                  	@Override
                  	public void onAdFailedToLoad(int error) {
                  		
                  		// Each of the four listed codes clears banner; other codes leave it as it
                  		// was.
                  		switch (error) {
                          case AdRequest.ERROR_CODE_INVALID_REQUEST:
                       	   banner=false;
                              break;
                          case AdRequest.ERROR_CODE_NETWORK_ERROR:
                       	   banner=false;
                              break;
                          case AdRequest.ERROR_CODE_NO_FILL:
                       	   banner=false;
                              break;
                          case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                       	   banner=false;
                              break;
                      }
                  	}
                   });
                   
                   //--реклама--
         
            
        
            CustomGridViewActivity adapter = new
                 CustomGridViewActivity(this, arrayCondens, new int[]{R.drawable.capacitor_paralel,
                R.drawable.capacitor_posled});
            GridView androidGridView=findViewById(R.id.grid_view_image_text);
            androidGridView.setAdapter(adapter);
            androidGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                 @Override
                public void onItemClick(AdapterView<?> parent, View v,
                    int position, long id) {
                	
                	// Runs for every tapped position, including any the switch ignores, before the
                	// intent is built.
                	preferencesReklama.display();//показать рекламу
                     Intent intent = new Intent(StartActivity.this, MainActivity.class);
                     
                     // Only positions 0 and 1 start MainActivity; any other position does nothing.
                     switch (position)
                     {
                     case PARALLEL:
                         intent.putExtra("res", 1);
                         startActivity(intent);
                         
                         break; 
                     case POSLED:
                         intent.putExtra("res", 0);
                         startActivity(intent);
                          
                         break;
                      
                     default:
                         
                         break;
                     }
                    
                }
             });
     
    }
         
  //---реклама---**********************************************begin
         @Override
         protected void onResume() {
         	super.onResume();
         	
         	
         	mAdView.resume();
         	// Reloads only while banner is false, then marks it true until a listed failure clears
         	// it.
         	if(!banner){mAdView.loadAd(adRequest);banner=true;}
         	
         	
         }

         @Override
         protected void onPause() {
         	// The ad is paused before super.onPause, and in onDestroy it is destroyed before
         	// super.onDestroy.
         	mAdView.pause();
         	super.onPause();
         	
         }

         @Override
         protected void onDestroy() {
         	mAdView.destroy();
         	super.onDestroy();
         	
         }
     //*************************************************end
  
  //---сброс показа рекламы----begin
        
		@Override
		protected void onRestart() {
			super.onRestart();
			 // Called when the activity comes back from being stopped, such as returning from
			 // MainActivity; it passes false as the second argument where onCreate passed true.
			 preferencesReklama.flag(true, false);	 
		}
  
      //----------------------end
       
     }
