package quanerel;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ua.evraren.alex1001000.capacitorconnect.R;

/**
 * Keeps a counter in the "reklama" preferences file under key REKLAMA and loads or shows an
 * interstitial once it reaches KLIKI.
 */
public class PreferencesReklama {

    private final int KLIKI = 3;

    private Context context;
    //ссылка на настройки приложения
    private SharedPreferences preference;
    //имя файла настроек, в котором хранится счетчик
    public final static String APP_PREFERENCES = "reklama";
    //ключ счетчика
    public final static String REKLAMA = "1";

    //счетчик
    private int counter = 0;

    private final String TAG = "reklama";

    //конструктор
    public PreferencesReklama(Context context) {
        this.context = context;
        //Загрузка настроек
        preference = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    //вернуть значение счетчика
    public int getCounter() {
        // Always re-reads the stored value, so the field counter only mirrors storage.
        return counter = read();
    }

    //записать значение счетчика
    public void setCounter(int counter) {
        this.counter = counter;
        write(counter);
    }

    //функция записи
    private void write(int counter) {
        //запись
        SharedPreferences.Editor editor = preference.edit();
        editor.putInt(REKLAMA, counter);
        //сохранение
        editor.apply();
    }
    //функция чтения
    private int read(){
        counter =  preference.getInt(REKLAMA, 0);
        return counter;
    }

    /**
     * result_zeromin raises the counter only while it is below KLIKI, so it stops at 3: three such
     * calls take it 0→1→2→3. From then on, each call with result builds and loads a new ad.
     */
    public void flag(boolean result, boolean result_zeromin){

        if (getCounter() < KLIKI && result_zeromin){
            //получение состояние счетчика
            int m = getCounter();
            //увеличить значение счетчика
            setCounter(m + 1);
        }

        //при кол-ве результатов расчета не менее 3
        if (getCounter() >= KLIKI && result) {
            //загружаем рекламу заранее, чтобы показать её позже
            interstitial = new InterstitialAd(context);
            //index AdinerstiaL
            interstitial.setAdUnitId(context.getString(R.string.inerstill));
            AdRequest adInterRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adInterRequest);
        }
    }

    /**
     * Stays null until flag has built an ad.
     */
    public InterstitialAd interstitial;

    //показываем интерстилу если счетчик вошел в указанное число
    public void display(){
        if (getCounter() >= KLIKI) {
            displayInterstitial();
            //если сработала
            //сбросим счетчик
            setCounter(0);
        }
    }

    // Invoke displayInterstitial()
    // только тогда, когда вам это нужно
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            //показали
            interstitial.show();
        }
    }
}
