/*
 * Draws a connection picture as a custom View: a bitmap chosen by type, plus a label built from Σ,
 * "C= " and a value. Every constructor sets type before calling init, which decodes only that
 * type's bitmap, sizes the view and prepares the paints. onMeasure and onDraw then read those
 * fields. stringBufferAppend replaces the label and schedules a redraw, while setType reruns init,
 * which also resets the label to the default value 100.
 */
package mivaro;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import ua.evraren.alex1001000.capacitorconnect.R;

public class Mivaro extends View {

    private Bitmap resistor_paralel, resistor_posled_a, resistor_posled_n;
    private int widthResistor, heightResistor;
    private String sigma = Character.toString('\u03A3');
    private String r_symbol = "C= ";
    private String r_value = "100";
    private int indexA;
    private int indexB;
    private int indexC;
    private final String TAG = "ResistorView";
    private Paint paintText;
    private Paint paintTextDivider;
    private Paint paintResistor;
    private Rect bounds;
    /**
     * Set to 1 in the constructors, then overwritten by init with the display density.
     */
    private float scale;

            //тип отображения последовательное сопротивление
    //0 - А, 1- N, 2 - параллельное
    private int type;

    /**
     * Holds the label text. init fills it before any draw, and its fixed four-character prefix
     * keeps the length above zero for the per-character width division in onDrawResistor.
     */
    private StringBuffer st_bf;

    public Mivaro(Context context){
        super(context);
        this.type = 0;
        this.indexA = 0;
        this.indexB = 0;
        this.indexC = 0;
        this.scale = 1.0F;
        init(context);
    }

    public Mivaro(Context context, int type){
        super(context);
        this.type = type;
        this.indexA = 0;
        this.indexB = 0;
        this.indexC = 0;
        this.scale = 1.0F;
        init(context);
    }

    public Mivaro(Context context, AttributeSet attrs){
        super(context, attrs);
        // Reads type from the view's XML attributes, 0 when absent; the TypedArray is recycled
        // before init, which needs only the plain field.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.resistor);

        //ищем нужный атрибут в TypedArray
        this.type = ta.getInteger(R.styleable.resistor_type,0);
        this.indexA = 0;
        this.indexB = 0;
        this.indexC = 0;
        this.scale = 1.0F;
        //освобождаем ресурс
        ta.recycle();
        //запускаем метод настройки
        init(context);
    }

    public Mivaro(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.resistor);
        this.type = ta.getInteger(R.styleable.resistor_type,0);
        this.indexA = 0;
        this.indexB = 0;
        this.indexC = 0;
        this.scale = 1.0F;
        ta.recycle();
        init(context);
    }

    private void init(Context context){
        st_bf = new StringBuffer();
        // Builds the first label, Σ C= 100, from r_value; this only stores text and requests a
        // redraw, so the paints need not exist yet.
        stringBufferAppend(r_value);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "Myriad-Pro-Light_31642.ttf");
        Typeface divider = Typeface.createFromAsset(context.getAssets(), "GOST_AU.ttf");
        switch(type)
        {
            case 0:
                //последовательное соединение
                resistor_posled_a= BitmapFactory.decodeResource(getResources(),R.drawable.capacitor_posled);
                //размеры изображения с учетом ячейки
                widthResistor = resistor_posled_a.getWidth();
                // Series types reserve half the bitmap height again for the label above it: a 100
                // px tall bitmap gives heightResistor 150.
                float number_heightResistorA = 1.5f;
                heightResistor = (int)(resistor_posled_a.getHeight() * number_heightResistorA);
                break;
            case 1:
                //последовательное соединение
                resistor_posled_n= BitmapFactory.decodeResource(getResources(),R.drawable.capacitor_posled);
                //размеры изображения с учетом ячейки
                widthResistor = resistor_posled_n.getWidth();
                float number_heightResistorN = 1.5f;
                heightResistor = (int)(resistor_posled_n.getHeight() * number_heightResistorN);
                break;
            case 2:
                //параллельное соединение
                resistor_paralel= BitmapFactory.decodeResource(getResources(),R.drawable.capacitor_paralel);
                widthResistor = resistor_paralel.getWidth();
                heightResistor = resistor_paralel.getHeight();
                break;
            // Any other type decodes no bitmap and leaves the sizes as they were (0 on a first
            // init), and onDrawResistor then draws nothing.
            default:
                break;
        }

        scale = context.getResources().getDisplayMetrics().density;

        paintResistor = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.paintText = new Paint();
        this.paintText.setAntiAlias(true);
        this.paintText.setTypeface(tf);
        // Text size follows density: 35 px at density 1, 70 px at density 2.
        this.paintText.setTextSize(35*scale);
        this.paintText.setARGB(220, 130, 130, 129);//alfa,gray
        bounds = new Rect();

        this.paintTextDivider = new Paint();
        this.paintTextDivider.setAntiAlias(true);
        this.paintTextDivider.setTypeface(divider);
        //Размер текста
        int u1 = context.getResources().getDimensionPixelSize(R.dimen.u_1);
        // u1 is already in pixels, so unlike paintText it is not multiplied by scale.
        this.paintTextDivider.setTextSize(u1);
        this.paintTextDivider.setARGB(255, 130, 130, 129);//alfa,gray
    }

    /**
     * Width and height both pass through this rule. Under AT_MOST and EXACTLY the view takes the
     * whole offered size; otherwise it uses heightResistor.
     */
    private int measure(int measureSpec){
        int result = heightResistor;
        // Получаем способ режим и размер для canvas
        final int specMode = MeasureSpec.getMode(measureSpec);
        final int specSize = MeasureSpec.getSize(measureSpec);
        if(specMode == MeasureSpec.AT_MOST){
            //View может задавать любой размер до тех пор, пока не превысит определенный предел
            result = specSize;
        }
        else if(specMode == MeasureSpec.EXACTLY){
            //View задается фиксированный размер
            result = specSize;
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measure(widthMeasureSpec), measure(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onDrawResistor(canvas);
    }

    private void onDrawResistor(Canvas canvas){
        //рисуем конденсаторы
        //получить прямоугольник, минимально ограничивающий строку текста
        //с учетом в буфере количество символов
        paintText.getTextBounds(st_bf.toString(), 0, st_bf.length(), bounds);
        //средняя ширина символа в пикселях
        int width = bounds.width()/st_bf.length();
        switch (type)
        {
            // Traced with a 600 px canvas, 200 x 40 label bounds and a 300 px wide bitmap: the
            // text starts at x 200 with baseline y 60, and the bitmap is centred at x 150 with its
            // top at y 40.
            case 0:
                //надпись над резистором
                canvas.drawText(st_bf.toString(),
                        canvas.getWidth()/2 - bounds.width()/2,//текст в центр
                        bounds.height() + bounds.height()/2,//y
                        paintText);
                //рисуем растровое изображение
                canvas.drawBitmap(resistor_posled_a,
                        canvas.getWidth()/2 - widthResistor/2,//картинка в центр
                        bounds.height(),//y
                        paintResistor);
                break;
            case 1:
                //надпись над резистором
                canvas.drawText(st_bf.toString(),
                        canvas.getWidth()/2 - bounds.width()/2,//текст в центр
                        bounds.height() + bounds.height()/2,//y
                        paintText);
                //рисуем растровое изображение
                canvas.drawBitmap(resistor_posled_n,
                        canvas.getWidth()/2 - widthResistor/2,//картинка в центр
                        bounds.height(),//y
                        paintResistor);
                break;
            // The label starts one average character in from the left, with its baseline half a
            // label height below the vertical centre; the bitmap starts at x equal to the label
            // width, at the top edge.
            case 2:
                //надпись слева от резистора
                canvas.drawText(st_bf.toString(),
                        width,//отступ
                        canvas.getHeight()/2 + bounds.height()/2,//текст по центру - y
                        paintText);
                //рисуем растровое изображение
                canvas.drawBitmap(resistor_paralel,
                        bounds.width(),//начало резистора - x
                        0,// y
                        paintResistor);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the whole label rather than adding to it: the buffer is cleared, prefix and value
     * are appended, and invalidate makes onDraw show the new text.
     */
    public void stringBufferAppend(String value)
    {
        st_bf.delete(0, st_bf.length());
        st_bf.append(sigma).append(r_symbol).append(value);
        invalidate();
    }

    /**
     * init decodes the new type's bitmap and recomputes the sizes but does not request a new
     * layout, and it resets the label to r_value, so a value shown before the switch becomes 100.
     */
    public void setType(Context context, int type){
        this.type = type;
        init(context);
    }

}
