/*
 * Builds a custom drawer row that shows an account's avatar, name and birthday tip. Callers
 * configure it through chained with... setters before the drawer adapter binds it. bindView then
 * loads the avatar with Glide and writes the text holders into the views that the ViewHolder
 * looked up. ItemFactory creates those holders from the inflated drawer_account_profile layout.
 */
package com.telvotra.aipb.view.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvotra.aipb.R;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.mikepenz.iconics.view.IconicsTextView;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.AbstractDrawerItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AccountProfileDrawerItem extends AbstractDrawerItem<AccountProfileDrawerItem, AccountProfileDrawerItem.ViewHolder> {

    //the account icon
    private int avatarRes=-1;
    /**
     * A remote or path avatar; when set, bindView uses it in preference to avatarRes.
     */
    private StringHolder avatarUrl;

    //the name of the account
    private StringHolder username;
    private StringHolder gender = new StringHolder("mars");
    private StringHolder birthdayTip;

    @Override
    public ViewHolderFactory<ViewHolder> getFactory() {
        return new ItemFactory();
    }

    @Override
    public int getType() {
        // Row type id that the adapter uses to tell this layout apart from other drawer items when
        // reusing holders.
        return R.id.drawer_account_profile;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.drawer_account_profile;
    }

    @Override
    public void bindView(ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        // The item view's context is used so Glide ties the image load to the screen that shows
        // the row.
        Context ctx = holder.itemView.getContext();

        //load the avatar from url or resource
        if(avatarUrl!=null)
            Glide.with(ctx).load(avatarUrl.toString()).into(holder.avatarIcon);
        else if(avatarRes!=-1)
            Glide.with(ctx).load(avatarRes).into(holder.avatarIcon);

        // Fills the name and birthday views from the holders set by withUsername and
        // withBirthdayTip.
        StringHolder.applyTo(username, holder.name);
        StringHolder.applyTo(birthdayTip, holder.birthdayTip);

        // Runs the base class's post-bind hook only after every view is filled, so any hook sees
        // the final content.
        onPostBindView(this, holder.itemView);
    }

    /**
     * Because bindView checks avatarUrl first, a string set here wins over any resource set by the
     * int overload.
     */
    public AccountProfileDrawerItem withAvatar(String avatar) {
        this.avatarUrl = new StringHolder(avatar);
        return this;
    }

    /**
     * -1 is the unset marker, so passing -1 leaves no resource avatar to load.
     */
    public AccountProfileDrawerItem withAvatar(int avatarRes){
        this.avatarRes=avatarRes;
        return this;
    }

    public AccountProfileDrawerItem withUsername(String username) {
        this.username = new StringHolder(username);
        return this;
    }

    public AccountProfileDrawerItem withGender(String gender){
        this.gender=new StringHolder(gender);
        return this;
    }

    public AccountProfileDrawerItem withBirthdayTip(String birthdayTip){
        this.birthdayTip = new StringHolder(birthdayTip);
        return this;
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not search the
     * hierarchy again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public CircleImageView avatarIcon;
        public IconicsTextView name;
        public ImageView genderImage;
        public IconicsTextView birthdayTip;

        /**
         * Private, so rows are only created through ItemFactory.
         */
        private ViewHolder(View view) {
            super(view);
            this.view = view;
            //initialize the basic view parts
            this.avatarIcon = (CircleImageView) view.findViewById(R.id.avatarIcon);
            this.name = (IconicsTextView) view.findViewById(R.id.name);
            this.genderImage = (ImageView) view.findViewById(R.id.genderImage);
            this.birthdayTip = (IconicsTextView)view.findViewById(R.id.birthdayTip);

        }
    }

    //The factory class for the ViewHolder of this element
    public static class ItemFactory implements ViewHolderFactory<ViewHolder> {
        /**
         * Called by the adapter with the inflated drawer_account_profile view.
         */
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }

}
