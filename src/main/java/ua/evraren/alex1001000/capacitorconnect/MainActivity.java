/*
 * Lets the user enter a list of values and shows their combined result, either as a plain sum or
 * as the reciprocal of summed reciprocals, depending on the "res" extra. onCreate sizes the list
 * area, seeds two empty rows, and wires the adapter's text listener so each edit recomputes
 * summArray and passes the formatted string to mivaro. Rows are added by the floating button or
 * addClick and removed by itemDeleteListner, and these changes go through arrayList or the adapter
 * built on it. A banner ad stays hidden until it loads, and the banner flag lets onResume retry
 * after a failed load.
 */
package ua.evraren.alex1001000.capacitorconnect;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import convert.Convert;

import java.util.ArrayList;

import dortetro.Bean;
import dortetro.ItemListAdapter;

import quanerel.PreferencesReklama;

import mivaro.Mivaro;

public class MainActivity extends AppCompatActivity{
	
    
   ListView listView;
   /**
    * Backing list given to ItemListAdapter; rows appended here are announced with
    * notifyDataSetChanged.
    */
   ArrayList<Bean> arrayList = new ArrayList<>();
   Bean atomPayment;
   ItemListAdapter adapter;
  
   private Convert convert;
   Mivaro mivaro;
   
   /**
    * Mode read from the "res" extra; it is passed to the adapter and to summArray, so it is set
    * before either is used.
    */
   int i=0;
   private boolean zero = false; //значение нулевое
   
   
   //реклама*****************************************
   private LinearLayout linLayAdview;
   private AdView mAdView;
   private AdRequest adRequest;
   private PreferencesReklama preferencesReklama;
   
   /**
    * Starts false, so the first onResume issues a second load; a listed load failure sets it back
    * to false so the next resume retries.
    */
   private boolean banner;
    //****************************************************   
   
   
   private final String TAG = "MainActivity";
   @Override 
   protected void onCreate(Bundle savedInstanceState) {
   	super.onCreate(savedInstanceState);
   	
   	// The "res" extra picks the mode: 1 adds the values directly and 0 adds their reciprocals. A
   	// missing extra defaults to 0. Any other value skips both setType calls below, and summArray then
   	// always returns zero.
   	i = getIntent().getIntExtra("res", 0);
   	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
   	
   	//реклама*************************************begin
   	
   		preferencesReklama = new PreferencesReklama(this);
   		
   		preferencesReklama.flag(false, true);//показать
   		
   		
   	//*********************************************end	
   	
   	DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
   // The result container and the list both get 55% of the screen height, e.g. a 1920 px tall
   // display gives (int)(1920*0.55) = 1056 px.
   int height_resist = (int)(metrics.heightPixels*0.55);  
   
    
       convert = new Convert();
   
	
	setContentView(R.layout.activity_main);
	
	ConstraintLayout constraintLayout = findViewById(R.id.constraint);
    LinearLayout linearLayout_res = findViewById(R.id.linearLayout);
    ConstraintLayout.LayoutParams params =
            (ConstraintLayout.LayoutParams) linearLayout_res.getLayoutParams();
    // The existing params object is changed in place during onCreate, before the first layout
    // pass, so no setLayoutParams call follows.
    params.height=height_resist;
    
    ScrollView scrollView = findViewById(R.id.scrollView);

	
       
    listView = findViewById(R.id.listview);
   LinearLayout.LayoutParams lay_list_Params = (LinearLayout.LayoutParams) listView.getLayoutParams();
   lay_list_Params.height = height_resist;
    
    FloatingActionButton fab = findViewById(R.id.fab);
    fab.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			   atomPayment = new Bean();//создаем пустое поле
	           arrayList.add(atomPayment);//добавляем в массив
	           
	           adapter.notifyDataSetChanged();
	           
	           // Index size-1 is the row just appended.
	           listView.smoothScrollToPosition(arrayList.size()-1);
		}
	});
    
    
    mivaro = findViewById(R.id.resistor);
    
    //--реклама--
    linLayAdview = findViewById(R.id.LinLayAdview);
    mAdView = findViewById(R.id.adView);
    adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);//баннер
    // The container and the ad start hidden and onAdLoaded shows both, so a failed load takes no
    // space on screen.
    linLayAdview.setVisibility(View.GONE);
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
   		
   		// Each of the four listed error codes clears banner; any other code leaves it unchanged.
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
    if(i==0){mivaro.setType(this, 0);}//цепочечный - последовательный 
    if(i==1){mivaro.setType(this, 2);}//параллельный - паралельный
    
   adapter = new ItemListAdapter(this, R.layout.list_view_spinner, arrayList, i);
  
   
   listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
   // fillData runs before setAdapter, so the list first shows two empty rows.
   fillData();
   listView.setAdapter(adapter);
   
  
    adapter.setTextListener(new ItemListAdapter.TextListener() {
		
		@Override
		public void textWatcher() {
			// Runs on every text change, and summArray is computed twice, once for the log and
			// once for mivaro.
			Log.d(TAG,String.valueOf(summArray(i)));
			mivaro.stringBufferAppend(summArray(i));
			
		}
	});
   
}
   
  
   
   public void itemDeleteListner(View v){
	   // The clicked view's tag must hold the Bean of its row; that Bean is removed through the
	   // adapter.
	   Bean bean = (Bean) v.getTag();
	   adapter.remove(bean);
   }
   
   
   void fillData() {
       // This loop counter shadows the mode field i, which stays unchanged.
       for (int i = 0; i < 2; i++) {
      
          atomPayment = new Bean();//создаем пустое поле
           arrayList.add(atomPayment);
       }
   }
   
   private void outputData(){
	   String data = "Значения:";
	   String data_sp ="";
	
	   for (Bean ii : adapter.getValueResistor()){
	       data = data + "\n" + String.valueOf((ii.getVal1()));
	       data_sp = data_sp + "\n" + String.valueOf(ii.getStatusSpinner());
	 }
   }
   
  //---кнопка добавить поле--- 
   public void addClick(View view){
	   // Same as the floating button's action, but without scrolling to the new row.
	   atomPayment = new Bean();//создаем пустое поле
       arrayList.add(atomPayment);//добавляем в массив
       adapter.notifyDataSetChanged(); 
   }

   

   //---отправляем значения в view---
  private String summArray(int parallel){
		   // In mode 1 each value is scaled by convert.setKoef of its spinner status and summed,
		   // and a zero value makes the result zero at once. In mode 0 zeros are skipped, the
		   // scaled reciprocals are summed and the total is inverted. For example, 2 and 2 with
		   // factor 1 give 1/(0.5+0.5) = 1 in mode 0 and 4 in mode 1.
		   double result = 0;
		   
		   for(Bean val_resis :adapter.getValueResistor()){
	   		
	   		//параллельное: складываем значения, нулевое значение дает ноль
	   		if(parallel == 1){
				result = result + (val_resis.getVal1() * convert.setKoef(val_resis.getStatusSpinner()));
			// The check comes after the value was added, but the early return discards that sum.
			if(val_resis.getVal1()==0){
				return convert.konvetOm(0, Convert.PATTERN);
				}
		   }
			
			//последовательное: складываем обратные величины, нулевые пропускаем
			if(parallel == 0 && val_resis.getVal1()!=0){
			    result = result + (1/(val_resis.getVal1() * convert.setKoef(val_resis.getStatusSpinner())));
				}
			}
			// If no nonzero value was seen, result is still 0 and this yields positive infinity,
			// which goes on to konvetOm.
			if(parallel ==0) { result = 1/result; }
		return convert.konvetOm(result, Convert.PATTERN);
		 }
  
  //---реклама---**********************************************begin
  @Override
  protected void onResume() {
  	super.onResume();
  	
  	
  	mAdView.resume();
  	// Reloads only while banner is false, then marks it true until a listed failure clears it.
  	if(!banner){mAdView.loadAd(adRequest);banner=true;}
  	
  	
  }

  @Override
  protected void onPause() {
  	// The ad is paused before the activity's own pause; onDestroy likewise destroys it before
  	// super.
  	mAdView.pause();
  	super.onPause();
  	
  }

  @Override
  protected void onDestroy() {
  	mAdView.destroy();
  	super.onDestroy();
  	
  }
  
  
   //*************************************************end
   
}
