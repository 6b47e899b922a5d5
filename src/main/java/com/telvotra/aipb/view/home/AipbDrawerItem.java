/*
 * Builds a drawer menu row with an optional icon, a primary title and a secondary title. Each
 * title can be given as literal text or as a string resource id. The fluent with... setters fill
 * the fields, and bindView, called by the drawer adapter, pushes the titles into the views. It
 * loads the icon with Glide only when one was set, then triggers the base class's post-bind hook.
 * ItemFactory creates the ViewHolder, which finds the views of drawer_menu_item once.
 */
package com.telvotra.aipb.view.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvotra.aipb.R;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.AbstractDrawerItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AipbDrawerItem extends AbstractDrawerItem<AipbDrawerItem, AipbDrawerItem.ViewHolder> {

    /**
     * A drawable resource id; -1 means no icon.
     */
    private int iconRes = -1;
    /**
     * Holds either literal text or a resource id; the last withPrimaryTitle call replaces any
     * earlier one.
     */
    private StringHolder primaryHolder;
    private StringHolder secondaryHolder;

    @Override
    public ViewHolderFactory<ViewHolder> getFactory() {
        return new ItemFactory();
    }

    @Override
    public int getType() {
        // Row type id; it must differ from the other drawer item types so the adapter never binds
        // this holder to a different layout.
        return R.id.drawer_menu_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.drawer_menu_item;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        // The base class binds its own state first, and the titles and icon are layered on top.
        super.bindView(holder, payloads);

        Context ctx = holder.itemView.getContext();

        StringHolder.applyTo(primaryHolder, holder.primaryTitle);
        StringHolder.applyTo(secondaryHolder, holder.secondaryTitle);

        // Skipped when withIcon was never called or was given -1; the ImageView is then left as it
        // is.
        if(iconRes!=-1){
            Glide.with(ctx).load(iconRes).into(holder.icon);
        }

        //call the onPostBindView method to trigger post bind view actions
        onPostBindView(this, holder.itemView);
    }

    /**
     * sets the icon of this drawer item
     */
    public AipbDrawerItem withIcon(int iconRes){
        // Only stored here; the image is loaded in bindView.
        this.iconRes = iconRes;
        return this;
    }

    /**
     * sets the primaryTitle of the AipbDrawerItem
     */
    public AipbDrawerItem withPrimaryTitle(String primaryTitle) {
        this.primaryHolder = new StringHolder(primaryTitle);
        return this;
    }

    /**
     * sets the primaryTitle (res) of the AipbDrawerItem
     */
    public AipbDrawerItem withPrimaryTitle(int primaryTitleRes) {
        // Keeps the resource id in the holder in place of literal text.
        this.primaryHolder = new StringHolder(primaryTitleRes);
        return this;
    }

    /**
     * sets the secondaryTitle of the AipbDrawerItem
     */
    public AipbDrawerItem withSecondaryTitle(String secondaryTitle) {
        this.secondaryHolder = new StringHolder(secondaryTitle);
        return this;
    }

    /**
     * sets the secondaryTitle (res) of the AipbDrawerItem
     */
    public AipbDrawerItem withSecondaryTitle(int secondaryTitleRes) {
        // Same as the string overload, but it keeps a resource id.
        this.secondaryHolder = new StringHolder(secondaryTitleRes);
        return this;
    }

    /**
     * our ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView icon;
        public TextView primaryTitle;
        public TextView secondaryTitle;
        public TextView time;
        public CircleImageView readFlag;

        /**
         * Finds each child view once, so later binds read these fields and skip findViewById.
         */
        public ViewHolder(View view) {
            super(view);
            this.view = view;
            icon = (ImageView) view.findViewById(R.id.icon);
            primaryTitle = (TextView) view.findViewById(R.id.primaryTitle);
            secondaryTitle = (TextView) view.findViewById(R.id.secondaryTitle);
            time = (TextView) view.findViewById(R.id.time);
            readFlag = (CircleImageView) view.findViewById(R.id.readFlag);
        }
    }

    /**
     * Our factory class for the ViewHolder
     */
    public static class ItemFactory implements ViewHolderFactory<ViewHolder> {
        /**
         * Called by the adapter with the inflated drawer_menu_item view.
         */
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }
}
