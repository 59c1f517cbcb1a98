/*
 * Turns DensityItem entries into list rows that show a name and a density. Rows recycle views the
 * list hands back, and each view stores its TextViews in a tag holder, so findViewById runs only
 * when a row is first inflated.
 */
package com.cytaria.vulcanmaterialscompany.app.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytaria.vulcanmaterialscompany.app.R;

import java.util.List;

public class densityCellAdapter extends ArrayAdapter {

    int resource;
    Context context;
    List<DensityItem> objects;

    public densityCellAdapter(Context context, int res, List<DensityItem> objs) {
        super(context, res, objs);
        this.context = context;
        this.objects = objs;
        resource = res;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DensityItem rowItem = (DensityItem) this.getItem(position);

        ViewHolder holder = null;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);


        if (convertView == null) {
            // A resource id of 0 falls back to density_cell. Either layout must contain R.id.name
            // and R.id.density, or the holder fields stay null and setText fails.
            if(resource != 0)
                convertView = mInflater.inflate(resource, null);
            else
                convertView = mInflater.inflate(R.layout.density_cell, null);

            holder = new ViewHolder();

            holder.txtName = (TextView) convertView.findViewById(R.id.name);
            holder.txtDensity = (TextView) convertView.findViewById(R.id.density);

            convertView.setTag(holder);
        }
        else {
            // A recycled view already carries the holder set when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtName.setText( rowItem.name );
        // The cast to int drops any fractional part before display.
        holder.txtDensity.setText( Integer.toString((int)rowItem.density) );

        return convertView;

    }

    private class ViewHolder {
        TextView txtName;
        TextView txtDensity;

    }

}
