/*
 * Supplies grid cells that each pair a label with an image, both taken at the same position from
 * two parallel arrays. The length of the label array sets the item count, so the image array must
 * be at least that long. One typeface is loaded from assets in the constructor and applied to the
 * text of every cell.
 */
package dortetro;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ua.evraren.alex1001000.capacitorconnect.R;

public class CustomGridViewActivity extends BaseAdapter {

    private Context mContext;
    private final String[] gridViewString;
    private final int[] gridViewImageId;
    private Typeface tf;


    public CustomGridViewActivity(Context context, String[] gridViewString, int[] gridViewImageId) {

        mContext = context;
        this.gridViewImageId = gridViewImageId;
        this.gridViewString = gridViewString;
        tf = Typeface.createFromAsset(mContext.getAssets(), "Myriad-Pro-Light_31642.ttf");
    }

    @Override
    public int getCount() {
        return gridViewString.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View gridViewAndroid;
        // A recycled cell is reused as it is and only a missing one is inflated. Both paths then
        // reset the text, typeface and image below, so no content from an earlier position stays
        // on screen.
        if (convertView == null) {
            gridViewAndroid = layoutInflater.inflate(R.layout.gridview_layout, null);
        } else {
            gridViewAndroid = convertView;

        }

        TextView textViewAndroid = gridViewAndroid.findViewById(R.id.android_gridview_text);
        textViewAndroid.setTypeface(tf);
        ImageView imageViewAndroid = gridViewAndroid.findViewById(R.id.android_gridview_image);
        textViewAndroid.setText(gridViewString[position]);
        imageViewAndroid.setImageResource(gridViewImageId[position]);

        return gridViewAndroid;

    }
}
