package com.telvotra.aipb.view.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.a.a.c_2;
import com.telvotra.aipb.R;
import com.mikepenz.a.e.d_2;
import com.mikepenz.iconics.view.IconicsTextView;
import com.mikepenz.materialdrawer.a.e_2;
import com.mikepenz.materialdrawer.d.b_2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AccountProfileDrawerItem extends b_2<AccountProfileDrawerItem, AccountProfileDrawerItem.ViewHolder> {

    //the account icon
    private int avatarRes=-1;
    private e_2 avatarUrl;

    //the name of the account
    private e_2 username;
    private e_2 gender = new e_2("mars");
    private e_2 birthdayTip;

    @Override
    public d_2<ViewHolder> getFactory() {
        return new ItemFactory();
    }

    @Override
    public int getType() {
        return R.id.drawer_account_profile;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.drawer_account_profile;
    }

    @Override
    public void bindView(ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        Context ctx = holder.itemView.getContext();

        //load the avatar from url or resource
        if(avatarUrl!=null)
            c_2.c(ctx).a(avatarUrl.toString()).a(holder.avatarIcon);
        else if(avatarRes!=-1)
            c_2.c(ctx).a(avatarRes).a(holder.avatarIcon);

        e_2.a(username, holder.name);
        e_2.a(birthdayTip, holder.birthdayTip);

        onPostBindView(this, holder.itemView);
    }

    public AccountProfileDrawerItem withAvatar(String avatar) {
        this.avatarUrl = new e_2(avatar);
        return this;
    }

    public AccountProfileDrawerItem withAvatar(int avatarRes){
        this.avatarRes=avatarRes;
        return this;
    }

    public AccountProfileDrawerItem withUsername(String username) {
        this.username = new e_2(username);
        return this;
    }

    public AccountProfileDrawerItem withGender(String gender){
        this.gender=new e_2(gender);
        return this;
    }

    public AccountProfileDrawerItem withBirthdayTip(String birthdayTip){
        this.birthdayTip = new e_2(birthdayTip);
        return this;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public CircleImageView avatarIcon;
        public IconicsTextView name;
        public ImageView genderImage;
        public IconicsTextView birthdayTip;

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
    public static class ItemFactory implements d_2<ViewHolder> {
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }

}
