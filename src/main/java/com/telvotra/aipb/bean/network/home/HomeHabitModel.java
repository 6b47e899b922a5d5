/*
 * Holds a list of child records plus a separate temp child. Each child stores raw values as
 * received and keeps display values as well. initShowData rewrites a child's fields in place into
 * display text, so the same field holds raw data before the call and formatted text after it.
 * setHomeHabitChildModel copies one child's complete state, raw or formatted, into another.
 */
package com.telvotra.aipb.bean.network.home;

import com.blankj.utilcode.utils.LogUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.frame.BaseModel;
import com.telvotra.aipb.util.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeHabitModel extends BaseTransModel {
    private List<HomeHabitChildModel> children;
    /**
     * This single child is kept beside the list, and nothing in this class links it to the list's
     * entries.
     */
    private HomeHabitChildModel temp;

    public List<HomeHabitChildModel> getChildren() {
        return children;
    }

    public void setChildren(List<HomeHabitChildModel> children) {
        this.children = children;
    }

    public HomeHabitChildModel getTemp() {
        return temp;
    }

    public void setTemp(HomeHabitChildModel temp) {
        this.temp = temp;
    }

    public static class HomeHabitChildModel extends BaseModel {

        private String id;
        private String name;
        private String gender;
        private String hasObtain = "";
        private String hasObtainStar = "0";
        private String hasObtainButton = "";
        private String avatarIconUrl;
        private String videoUrl;
        /**
         * With these "0" defaults, a child whose adjustTime and score were never set still comes
         * out of initShowData as "0次" and "0分".
         */
        private String time = "0";
        private String adjustTime = "0";
        private String score = "0";
        private String previewUrl;
        private String starNumber = "0";
        private String birthday;
        private String level;
        private String levelScore;
        private String nowGrade;
        private String nextGrade;
        /**
         * Stays -1 until initShowData picks a drawable resource id, and remains -1 whenever
         * birthday is null.
         */
        private int genderImage = -1;
        private String nextGiftTip = "";
        private int selectedIndex=0;
        /**
         * Stays null until initShowData parses a birthday into a Date.
         */
        private String birthdayTip;
        public String getBirthdayTip(){
            return birthdayTip;
        }
        /**
         * Every step sits inside the birthday null check. A child without a birthday therefore
         * keeps its raw time, adjustTime and score, an empty nextGiftTip and a genderImage of -1.
         */
        public void initShowData(){
            if (birthday != null) {
                // A birthday string that DateUtil cannot turn into a Date skips only the tip. The
                // gender, progress, time and suffix steps below still run.
                Date birthdayDate = DateUtil.yyyy_MM_ddDate(birthday);
                if(birthdayDate!=null){
                    int age =0;
                    try {
                        // If getAge throws, the error is logged and age stays 0, so the tip still
                        // shows 0 as the age.
                        age = DateUtil.getAge(birthdayDate);
                    } catch (Exception e) {
                        LogUtils.e(getClass().getName(), "", e);
                    }
                    Date currentDate = new Date();
                    /**
                     * 通过当前日期和生日月和生日日构造
                     */
                    Calendar calendar = Calendar.getInstance();
                    Calendar currentDateCalendar = Calendar.getInstance();
                    currentDateCalendar.setTime(currentDate);
                    calendar.setTime(birthdayDate);
                    // Moves the birthday's month and day into the current year to get this year's
                    // birthday. When that day has already passed, the next step shifts it one year
                    // on, so the count always targets the coming birthday.
                    calendar.set(Calendar.YEAR, currentDateCalendar.get(Calendar.YEAR));
                    if (DateUtil.getBetweenDays(currentDate, calendar.getTime()) < 0) {//当前生日日期早于今天，应往后推一年
                        calendar.add(Calendar.YEAR, 1);
                    }
                    long betweenDays=DateUtil.getBetweenDays(currentDate, calendar.getTime());
                    // Zero days means the birthday is today, and the tip carries a greeting with
                    // the age. Any other count shows the age and the days remaining.
                    if(betweenDays==0){
                        birthdayTip=String.format("%d岁 生日快乐！", age);
                    }else{
                        birthdayTip=String.format("%d岁 距生日还有%d天", age,betweenDays);
                    }
                }
                // Any gender other than "0", including null, maps to xingbie_nan.
                genderImage = "0".equals(gender)?R.mipmap.xingbie_nv:R.mipmap.xingbie_nan;
                try {
                    // Example: nowGrade "30" and nextGrade "120" give 30*100/120 = 25.0, shown as
                    // "25%". A null or non-numeric grade throws, and nextGiftTip keeps its
                    // previous value.
                    int grow=Integer.parseInt(nowGrade);
                    int nextG=Integer.parseInt(nextGrade);
                    float currentProgress=(grow*100f)/(nextG);
                    nextGiftTip = String.format("%.0f%%",currentProgress);
                } catch (Exception e) {
                }
                try {
                    // time is read as whole seconds and replaced by DateUtil.secToTime's text. A
                    // value that is not a plain int is left unchanged by the catch.
                    int timeNum = Integer.parseInt(time);
                    setTime(DateUtil.secToTime(timeNum));
                } catch (Exception e) {

                }
                // These suffix checks stop repeated calls from stacking units: "5" becomes "5次"
                // once and then stays that way.
                if(!adjustTime.endsWith("次")){
                    setAdjustTime(adjustTime+"次");
                }
                if(!score.endsWith("分")){
                    setScore(score+"分");
                }
            }

        }
        /**
         * Copies every field from templete, derived display fields included, so copying an already
         * initialised child keeps its formatted text. A null templete throws NullPointerException.
         */
        public void setHomeHabitChildModel(HomeHabitChildModel templete){
            this.id=templete.getId();
            this.name=templete.getName();
            this.gender=templete.getGender();
            this.hasObtain=templete.getHasObtain();
            this.hasObtainStar=templete.getHasObtainStar();
            this.avatarIconUrl=templete.getAvatarIconUrl();
            this.videoUrl=templete.getVideoUrl();
            this.time=templete.getTime();
            this.adjustTime=templete.getAdjustTime();
            this.score=templete.getScore();
            this.previewUrl=templete.getPreviewUrl();
            this.starNumber=templete.getStarNumber();
            this.birthday=templete.getBirthday();
            this.level=templete.getLevel();
            this.levelScore=templete.getLevelScore();
            this.nowGrade=templete.getNowGrade();
            this.nextGrade=templete.getNextGrade();
            this.genderImage=templete.getGenderImage();
            this.nextGiftTip=templete.getNextGiftTip();
            this.hasObtainButton=templete.getHasObtainButton();
            this.selectedIndex=templete.getSelectedIndex();
            this.birthdayTip=templete.getBirthdayTip();
        }

        public String getNowGrade() {
            return nowGrade;
        }

        public void setNowGrade(String nowGrade) {
            this.nowGrade = nowGrade;
        }

        public String getNextGrade() {
            return nextGrade;
        }

        public void setNextGrade(String nextGrade) {
            this.nextGrade = nextGrade;
        }

        public String getAvatarIconUrl() {
            return avatarIconUrl;
        }

        public void setAvatarIconUrl(String avatarIconUrl) {
            this.avatarIconUrl = avatarIconUrl;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAdjustTime() {
            return adjustTime;
        }

        public void setAdjustTime(String adjustTime) {
            this.adjustTime = adjustTime;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public String getStarNumber() {
            return starNumber;
        }

        public void setStarNumber(String starNumber) {
            this.starNumber = starNumber;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevelScore() {
            return levelScore;
        }

        public void setLevelScore(String levelScore) {
            this.levelScore = levelScore;
        }

        public void setBirthdayTip(String birthdayTip) {
            this.birthdayTip = birthdayTip;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getHasObtain() {
            return hasObtain;
        }

        public void setHasObtain(String hasObtain) {
            this.hasObtain = hasObtain;
        }

        public String getHasObtainStar() {
            return hasObtainStar;
        }

        public void setHasObtainStar(String hasObtainStar) {
            this.hasObtainStar = hasObtainStar;
        }

        public int getGenderImage() {
            return genderImage;
        }

        public void setGenderImage(int genderImage) {
            this.genderImage = genderImage;
        }

        public String getNextGiftTip() {
            return nextGiftTip;
        }

        public void setNextGiftTip(String nextGiftTip) {
            this.nextGiftTip = nextGiftTip;
        }

        public String getHasObtainButton() {
            return hasObtainButton;
        }

        public void setHasObtainButton(String hasObtainButton) {
            this.hasObtainButton = hasObtainButton;
        }
    }
}
