package dortetro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import ua.evraren.alex1001000.capacitorconnect.R;

/**
 * Row adapter that edits each Bean in place. The list given to the constructor is the same one
 * getValueResistor reads.
 */
public class ItemListAdapter extends ArrayAdapter<Bean> {

	protected static final String LOG_TAG = "ItemListAdapter";
	private final String TAG = "ItemListAdapter";
	//interface TextListener
	private TextListener textListener;
    private int textColor;

    private int index;
    private double valueResistor;
    private boolean zvezda_treug;

    private Typeface tf;

	private int layoutResourceId;
	private Context context;
	private ArrayList<Bean> items;

    private ArrayAdapter<?> arraySpinner;

	//конструктор
	public ItemListAdapter(Context context, int layoutResourceId,
						   ArrayList<Bean> items, int index) {

		super(context, layoutResourceId, items);
		zvezda_treug = true;
        valueResistor = 0;
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.items = items;
		this.index = index;
		tf = Typeface.createFromAsset(context.getAssets(), "Myriad-Pro-Light_31642.ttf");
        //создаем адаптер
        // Получаем адаптер с помощью статического метода ArrayAdapter.createFromResource().
        arraySpinner = ArrayAdapter.createFromResource(this.context, R.array.ediniciR, R.layout.text_view_spinner);
        // Вызываем setDropDownViewResource(int) метод, чтобы установить макет массива
        //варианты, когда появится спинер падать вниз
        arraySpinner.setDropDownViewResource(R.layout.text_view_spinner);
	}

	@SuppressLint("ViewHolder")
	@NonNull
	@Override
	public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
		View listItem;

		// A new row is inflated on every call and convertView is ignored. Each row therefore gets
		// exactly one watcher, since addTextChangedListener adds rather than replaces.
		listItem = ((Activity) context).getLayoutInflater().inflate(
				layoutResourceId, parent, false);

		final Holder holder = new Holder();

		holder.bean = items.get(position);
		holder.ibDelete = listItem
				.findViewById(R.id.imageButton);
		holder.ibDelete.setTag(holder.bean);

		holder.etVal1 = listItem.findViewById(R.id.textView2);
		
		holder.etVal1.setTypeface(tf);
		//запоминаем цвет текста
		textColor = holder.etVal1.getCurrentTextColor();
        					
		holder.tvLabel = listItem
				.findViewById(R.id.textView1);
		// Label text is the R string, then the 1-based row number, then the ravno string; position
		// 0 shows 1.
		holder.tvLabel.setText(this.context.getString(R.string.R)
				+ String.valueOf(position + 1) + this.context.getString(R.string.ravno));
		holder.tvLabel.setTypeface(tf);

		holder.spinner = listItem.findViewById(R.id.spinner);
        // All rows share the one spinner adapter built in the constructor.
        holder.spinner.setAdapter(arraySpinner);


		listItem.setTag(holder);

        // The text is set before the watcher is attached, so the initial value does not reach the
        // watcher.
        setupItem(holder);
		setVal1TextChangeListener(holder);
        setSpinnerOnItemSelectedListener(holder);
		
		return listItem;
	}

	public class Holder {
		Bean bean;
		EditText etVal1;
		ImageButton ibDelete;
		TextView tvLabel;
		
		Spinner spinner;
	}

	private void setupItem(Holder holder) {
		// String.valueOf on a double always shows a fraction, so a value of 1 appears as "1.0".
		holder.etVal1.setText(String.valueOf(holder.bean.getVal1()));
		holder.spinner.setSelection(holder.bean.getStatusSpinner());
	}

	private void setVal1TextChangeListener(final Holder holder) {
		holder.etVal1.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The colour is chosen from the bean's value before this edit, because setVal1
				// runs after the check. Empty text is skipped; text that is no number yet, such as
				// a lone "." or "-", keeps the last value.
				if(s.toString().length() > 0){
					//если введеное значение равно нулю, то подсвечиваем
					//его красным цветом
					if(holder.bean.getVal1() == 0){
						holder.etVal1.setTextColor(Color.RED);
					} else {
						holder.etVal1.setTextColor(textColor);
					}
					holder.bean.setVal1(parse(s.toString(), holder.bean.getVal1()));
					holder.bean.setStatusSpinner(holder.spinner.getSelectedItemPosition());
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if(s.toString().length() > 0){
					//если введеное значение равно нулю, то подсвечиваем
					//его красным цветом
					if(holder.bean.getVal1() == 0){
						holder.etVal1.setTextColor(Color.RED);
					} else {
						holder.etVal1.setTextColor(textColor);
					}
					holder.bean.setVal1(parse(s.toString(), holder.bean.getVal1()));
					holder.bean.setStatusSpinner(holder.spinner.getSelectedItemPosition());
					//тут настраиваем интерфейс
					if (textListener != null)
			   			{ textListener.textWatcher();}
				}
			}
		});
	}

    private void setSpinnerOnItemSelectedListener(final Holder holder) {
        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // A unit change re-reads the field text, so it also stores the current value; text
                // that is no number, such as an empty field, keeps the last value.
                holder.bean.setVal1(parse(holder.etVal1.getText().toString(),
                        holder.bean.getVal1()));
                holder.bean.setStatusSpinner(holder.spinner.getSelectedItemPosition());
                if (textListener != null)
                { textListener.textWatcher();}
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    // Text that is no number yet keeps the value the bean had.
    private static double parse(String text, double last) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return last;
        }
    }

    /**
     * Returns a new list holding the same Bean objects. Changing a returned bean changes the row,
     * but adding to or removing from the returned list does not.
     */
    public ArrayList<Bean> getValueResistor(){
        ArrayList<Bean> items = new ArrayList<>();
        for (Bean item : this.items) {
            items.add(item);
        }
        return items;
    }

	public void setTextListener (TextListener textListener)
	{this.textListener = textListener;
	}

	//интерфейс обработки не правильного ввода значений сопротивлений
	public interface TextListener
	{
		void textWatcher();
	}
}
