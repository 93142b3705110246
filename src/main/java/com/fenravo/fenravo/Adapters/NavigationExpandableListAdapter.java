/*
 * Feeds a two-level side menu in which each header SideMenuItem is a group and its children are
 * looked up in a map under the header's id. Group rows show a bold title, the header's icon and,
 * when the map has a list for that id, an arrow that follows the expanded state. Child rows show
 * only the child's title. Rows are inflated only when no recycled view is passed in, and every
 * field is rebound on each call.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenravo.fenravo.Model.SideMenuItem;
import com.fenravo.fenravo.R;

import java.util.HashMap;
import java.util.List;

public class NavigationExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<SideMenuItem> listDataHeader; // header items
    // child items keyed by header id
    private final HashMap<String, List<SideMenuItem>> listDataChild;
    public NavigationExpandableListAdapter(Context context, List<SideMenuItem> listDataHeader,
                                           HashMap<String, List<SideMenuItem>> listChildData) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;
    }

    @Override
    public String getChild(int groupPosition, int childPosititon) {
        // Returns the child's title rather than the item. It expects a mapped list for the
        // header's id; getChildrenCount reports 0 for headers without one, so the list view asks
        // no children of them.
        return this.listDataChild.get(this.listDataHeader.get(groupPosition).getId())
                .get(childPosititon).getTitle();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain positions within their group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the row takes no layout params from the list view.
            convertView = infalInflater.inflate(R.layout.navigation_drawer_group_child, null);
        }

        TextView txtListChild = convertView
                .findViewById(R.id.lblListItem);

        txtListChild.setText(getChild(groupPosition, childPosition));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A header with no mapped list counts as having zero children.
        if(this.listDataChild.get(this.listDataHeader.get(groupPosition).getId()) == null)
            return 0;
        else
        return this.listDataChild.get(this.listDataHeader.get(groupPosition).getId()).size();

    }

    @Override
    public String getGroup(int groupPosition) {
        // The group object is the header's id, the same key used to look up its children.
        return this.listDataHeader.get(groupPosition).getId();
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.navigation_drawer_group_tilte, null);
        }

        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeader);
        // A null typeface with BOLD applies bold to the default font.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(this.listDataHeader.get(groupPosition).getTitle());

        ImageView sidMenuFtr = convertView.findViewById(R.id.side_menu_iv);
        ImageView sidMenuIndecator = convertView.findViewById(R.id.side_menu_group_indecator);

        sidMenuFtr.setImageResource(this.listDataHeader.get(groupPosition).getResourceID());


        // The arrow depends only on a non-null entry for the id, not on how many children it
        // holds.
        if(listDataChild.containsKey(getGroup(groupPosition))
        && listDataChild.get(getGroup(groupPosition)) != null) {
            sidMenuIndecator.setVisibility(View.VISIBLE);
            if (isExpanded) {
                sidMenuIndecator.setImageResource(R.drawable.ic_expand_less_black_24dp);
            } else {
                sidMenuIndecator.setImageResource(R.drawable.ic_expand_more_black_24dp);
            }
        }else{
            sidMenuIndecator.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // The reported ids are the group and child positions returned above.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
