/*
 * Builds an analog watch face as one WatchFaceView. The view holds a background image, four small
 * sub-dial hands placed around the center, two status indicators near the bottom, and hour, minute
 * and second hands with a center pin. buildWatchFaceViews first calls applyScreenSizeResources to
 * fix scale and the drawable ids. It then derives every size and position from scale, width and
 * height, and hands a one-element list to prepareViews. The drawable id fields are state shared by
 * those two methods, while createAuxiliaryList separately supplies one DefaultAuxiliary.
 */
package app.watchface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.talvezo.auxiliary.core.DefaultAuxiliary;
import net.talvezo.aw.watchface.ma15.R;
import net.talvezo.display.face.base.BaseWatchFace;
import net.talvezo.display.view.ClockGroup;
import net.talvezo.display.view.FaceImageView;
import net.talvezo.display.view.WatchFaceView;
import net.talvezo.display.view.config.FaceConfig;
import net.talvezo.display.view.config.HandConfig;
import net.talvezo.display.view.hand.BottomDialHandView;
import net.talvezo.display.view.hand.CenterPinView;
import net.talvezo.display.view.hand.HourHandView;
import net.talvezo.display.view.hand.LeftDialHandView;
import net.talvezo.display.view.hand.MinuteHandView;
import net.talvezo.display.view.hand.RightDialHandView;
import net.talvezo.display.view.hand.SecondHandView;
import net.talvezo.display.view.hand.TopDialHandView;
import net.talvezo.display.view.state.image.StateColors;
import net.talvezo.display.view.state.image.StateImageView;
import net.talvezo.display.view.state.source.AlternateIndicatorSource;
import net.talvezo.display.view.state.source.DefaultIndicatorSource;
import net.talvezo.display.view.state.source.LeftIndicatorSource;

/**
 * width, height, scale, getContext and isAlternateSource are not declared here, so they come from
 * BaseWatchFace; the drawable id fields below are read by buildWatchFaceViews.
 */
public class AnalogWatchFace extends BaseWatchFace {
	
    int bgRoundRes = R.drawable.ma15_ro320_col_ana_face1_01_bg_round;
    int longHandRes = R.drawable.ma15_ro320_col_ana_face1_02_long_hand;
    int shortHandRes = R.drawable.ma15_ro320_col_ana_face1_03_short_hand;
    int secondHandRes = R.drawable.ma15_ro320_col_ana_face1_04_second_hand;
    int centerPinRes = R.drawable.ma15_ro320_col_ana_face1_05_center_pin;
    int subHandRes = R.drawable.ma15_ro320_col_ana_face1_06_sub_hand;

    /**
     * Only the background and the hour and minute hands have mono variants; the sub-dial hands and
     * the center pin get a transparent drawable in their mono slot instead.
     */
    int monoBgRoundRes = R.drawable.ma15_ro320_mono_ana_face1_01_bg_round;
    int monoLongHandRes = R.drawable.ma15_ro320_mono_ana_face1_02_long_hand;
    int monoShortHandRes = R.drawable.ma15_ro320_mono_ana_face1_03_short_hand;
    
    /**
     * transparentRes2 feeds the center pin's mono slot and transparentRes3 feeds the mono slot of
     * all four sub-dial hands.
     */
    int transparentRes1 = R.drawable.transparent;
    int transparentRes2 = R.drawable.transparent;
    int transparentRes3 = R.drawable.transparent;

    /**
     * The list is reused across builds, so buildWatchFaceViews clears it before adding. Being a
     * CopyOnWriteArrayList, code already iterating an earlier snapshot is not disturbed by the
     * clear and add.
     */
    private final List views = new CopyOnWriteArrayList();

    
    /**
     * Only an exact 320 by 320 screen sets scale to 1 and reselects the 320 drawables. Any other
     * size leaves scale at whatever the base class holds and the ids at their field values, and
     * every later coordinate is multiplied by that inherited scale.
     */
    public void applyScreenSizeResources(){
    	if(width == 320 && height==320){
    		scale = 1f;
    		bgRoundRes = R.drawable.ma15_ro320_col_ana_face1_01_bg_round;
    		longHandRes = R.drawable.ma15_ro320_col_ana_face1_02_long_hand;
    		shortHandRes = R.drawable.ma15_ro320_col_ana_face1_03_short_hand;
    		secondHandRes = R.drawable.ma15_ro320_col_ana_face1_04_second_hand;
    		centerPinRes = R.drawable.ma15_ro320_col_ana_face1_05_center_pin;
    		subHandRes = R.drawable.ma15_ro320_col_ana_face1_06_sub_hand;
		}
	}

	@Override
    public List buildWatchFaceViews() {

    	// This must run first, because everything below reads scale and the drawable ids it sets.
    	applyScreenSizeResources();
    	
        WatchFaceView watchFaceView = new WatchFaceView(width, height);

        FaceConfig faceConfig = new FaceConfig();
        faceConfig.colorResId = bgRoundRes;
        faceConfig.monoResId = monoBgRoundRes;

        // Each sub-dial hand gets a square canvas of 82*scale*2 pixels, which is 164 at scale 1,
        // with its pivot at half of that, 82,82. The int cast truncates any fraction.
        int handsWidth = (int) (82f*scale*2);
        int handsHeight =  (int) (82f*scale*2);
        
        // Right sub dial
        HandConfig rightHandConfig = new HandConfig();
        rightHandConfig.centerX = handsWidth / 2;
        rightHandConfig.centerY = handsHeight / 2;
        rightHandConfig.colorResId = subHandRes;
        rightHandConfig.monoResId = transparentRes3;
        
        rightHandConfig.ratio = .5f;
        RightDialHandView rightHand = new RightDialHandView(getContext(), rightHandConfig);
        
        ClockGroup rightDialGroup = new ClockGroup();
        rightDialGroup.addView(rightHand);
        
        // Dial groups are offset from the screen center rather than placed absolutely. At scale 1
        // on a 320x320 screen, the right dial sits 246-160 = 86 to the right and 0 down.
        int rightX = (int) (246f*scale);
        int rightY = (int) (160f*scale);
        rightDialGroup.setOffsetX(rightX - width / 2);
        rightDialGroup.setOffsetY(rightY - height / 2);
        
        // Bottom sub dial
        HandConfig bottomHandConfig = new HandConfig();
        bottomHandConfig.centerX = handsWidth / 2;
        bottomHandConfig.centerY = handsHeight / 2;
        bottomHandConfig.colorResId = subHandRes;
        bottomHandConfig.monoResId = transparentRes3;
        
        bottomHandConfig.ratio = .5f;
        BottomDialHandView bottomHand = new BottomDialHandView(getContext(), bottomHandConfig);
        
        ClockGroup bottomDialGroup = new ClockGroup();
        bottomDialGroup.addView(bottomHand);
        
        // At scale 1 the bottom dial's offset is 0 across and 236-160 = 76 down.
        int bottomX = (int) (160f*scale);
        int bottomY = (int) (236f*scale);
        
        bottomDialGroup.setOffsetX(bottomX - width / 2);
        bottomDialGroup.setOffsetY(bottomY - height / 2);
        
        // Top sub dial
        HandConfig topHandConfig = new HandConfig();
        topHandConfig.centerX = handsWidth / 2;
        topHandConfig.centerY = handsHeight / 2;
        topHandConfig.colorResId = subHandRes;
        topHandConfig.monoResId = transparentRes3;
        
        topHandConfig.ratio = .5f;
        TopDialHandView topHand = new TopDialHandView(getContext(), topHandConfig);
        
        ClockGroup topDialGroup = new ClockGroup();
        topDialGroup.addView(topHand);
        
        // At scale 1 the top dial's offset is 0 across and 81-160 = -79, so 79 up.
        int topX = (int) (160f*scale);
        int topY = (int) (81f*scale);
        topDialGroup.setOffsetX(topX - width / 2);
        topDialGroup.setOffsetY(topY - height / 2);
        
        // Left sub dial
        HandConfig leftHandConfig = new HandConfig();
        leftHandConfig.centerX = handsWidth / 2;
        leftHandConfig.centerY = handsHeight / 2;
        leftHandConfig.colorResId = subHandRes;
        leftHandConfig.monoResId = transparentRes3;
        
        leftHandConfig.ratio = .5f;
        LeftDialHandView leftHand = new LeftDialHandView(getContext(), leftHandConfig);
        
        ClockGroup leftDialGroup = new ClockGroup();
        leftDialGroup.addView(leftHand);
        
        // At scale 1 the left dial's offset is 76-160 = -84, so 84 to the left, and 0 down.
        int leftX = (int) (76f*scale);
        int leftY = (int) (160f*scale);
        
        leftDialGroup.setOffsetX(leftX - width / 2);
        leftDialGroup.setOffsetY(leftY - height / 2);
        
        // The main hands reuse these two variables with a canvas twice the screen height, 640 for
        // a 320 screen, so their pivot at half of it lands at 320,320.
        handsWidth = height * 2;
        handsHeight = height * 2;
        
        // We create a config for the three hands (hour, minute and second) and the center pin.
        
        // For the hour hand.
        HandConfig hourHandConfig = new HandConfig();
        hourHandConfig.centerX = handsWidth / 2;
        hourHandConfig.centerY = handsHeight / 2;
        hourHandConfig.colorResId = shortHandRes;
        hourHandConfig.monoResId = monoShortHandRes;
        hourHandConfig.ratio = .5f;

        HandConfig minuteHandConfig = new HandConfig();
        minuteHandConfig.centerX = handsWidth / 2;
        minuteHandConfig.centerY = handsHeight / 2;
        minuteHandConfig.colorResId = longHandRes;
        minuteHandConfig.monoResId = monoLongHandRes;
        minuteHandConfig.ratio = .5f;

        HandConfig secondHandConfig = new HandConfig();
        secondHandConfig.centerX = handsWidth / 2;
        secondHandConfig.centerY = handsHeight / 2;
        // The second hand sets no monoResId, so it keeps whatever default HandConfig has.
        secondHandConfig.ratio = .5f;
        secondHandConfig.colorResId = secondHandRes;

        HandConfig hourCenterConfig = new HandConfig();
        // Evaluated left to right, handsWidth / 2 * 2 gives back handsWidth for even values (640
        // for a 320 screen). This pivot is paired with a ratio of 1 instead of the 0.5 the hands
        // use.
        hourCenterConfig.centerX = handsWidth / 2 * 2;
        hourCenterConfig.centerY = handsHeight / 2 * 2;
        hourCenterConfig.colorResId = centerPinRes;
        hourCenterConfig.monoResId = transparentRes2;
        hourCenterConfig.ratio = 1f;

        // Creates a view for each hand, with the above config.
        MinuteHandView minuteHand = new MinuteHandView(getContext(), minuteHandConfig);
        HourHandView hourHand = new HourHandView(getContext(), hourHandConfig);
        SecondHandView secondHand = new SecondHandView(getContext(), secondHandConfig);
        
        CenterPinView hourCenterConfigHand = new CenterPinView(getContext(), hourCenterConfig);

        // Hands and pin share one group with no offset, so they pivot at the screen center; the
        // pin is the last of the four added.
        ClockGroup handsAngleGroup = new ClockGroup();
        handsAngleGroup.setOffsetX(0);
        handsAngleGroup.addView(minuteHand);
        handsAngleGroup.addView(hourHand);
        handsAngleGroup.addView(secondHand);
        
        handsAngleGroup.addView(hourCenterConfigHand);

        // Add the indicator views and their locations into the watch face view.

        	 ClockGroup leftGroup = new ClockGroup();

             StateColors leftColors = new StateColors();

             leftColors.baseColor="#FF000000";
             leftColors.accentColor="#FFee6e01";
             leftColors.lightColor="#FFFFFFFF";
             leftColors.shadowColor="#FF000000";

             // At scale 1 the left indicator is 10 by 20, and its aspect ratio is width*2/height =
             // 10*2/20 = 1.0.
             int leftImageWidth = (int) (10f * scale);
             int leftImageHeight = (int) (20f * scale);

             StateImageView leftIndicator = new StateImageView();
             leftIndicator.setColors(leftColors);
             // Both indicators use the same colors, state ids, data key and asset path; only their
             // size, position and data source differ.
             leftIndicator.setStateIds(-10002, -10003);
             leftIndicator.setAngle(0f);
             leftIndicator.setEnabled(true);
             leftIndicator.setDataKey("8");
             leftIndicator.setSpacing(0f);
             leftIndicator.setAssetPath(getContext(), "external_data/data03");

             leftIndicator.setImageWidth(leftImageWidth);
             leftIndicator.setImageHeight(leftImageHeight);
             leftIndicator.setAspectRatio(leftImageWidth * 2.0f / leftImageHeight);
             // This is an absolute position, unlike the offsets used for the dial groups: 63,235
             // at scale 1.
             leftIndicator.setPosition((int) (63f * scale), (int) (235f * scale));
             
             leftIndicator.setDataSource(new LeftIndicatorSource());		
             
             watchFaceView.addView(leftIndicator);
             watchFaceView.addView(leftGroup);
        
        
        
            {
          ClockGroup rightGroup = new ClockGroup();

          StateColors rightColors = new StateColors();

          rightColors.baseColor="#FF000000";
          rightColors.accentColor="#FFee6e01";
          rightColors.lightColor="#FFFFFFFF";
          rightColors.shadowColor="#FF000000";

          // At scale 1 the right indicator is 8 by 20, giving an aspect ratio of 8*2/20 = 0.8, and
          // it sits at 215,235.
          int rightImageWidth = (int) (8f * scale);
          int rightImageHeight = (int) (20f * scale);

          
          StateImageView rightIndicator = new StateImageView();
          
          rightIndicator.setColors(rightColors);
          rightIndicator.setStateIds(-10002,-10003);
          rightIndicator.setAngle(0f);
          rightIndicator.setEnabled(true);
          rightIndicator.setDataKey("8");
          rightIndicator.setSpacing(0f);
          rightIndicator.setAssetPath(getContext(),"external_data/data03");

          rightIndicator.setImageWidth(rightImageWidth);
          rightIndicator.setImageHeight(rightImageHeight);
          rightIndicator.setAspectRatio(rightImageWidth * 2.0f / rightImageHeight);
          rightIndicator.setPosition((int) (215f * scale), (int) (235f * scale));
          // isAlternateSource picks the data source for the right indicator only; the left one
          // always uses LeftIndicatorSource.
          if(isAlternateSource()){
        	  rightIndicator.setDataSource(new AlternateIndicatorSource());		
          }else{
        	  rightIndicator.setDataSource(new DefaultIndicatorSource());		
          }
          watchFaceView.addView(rightIndicator);
          watchFaceView.addView(rightGroup);
            }
        
        // faceConfig carries both the color and the mono background ids chosen at the start of the
        // build.
        FaceImageView faceImageView = new FaceImageView(getContext(), faceConfig);
        faceImageView.setPosition(0, 0);
        // Views are added to watchFaceView in this order: the two indicators and their empty
        // groups, then the background image, then the four dial groups, with the hands group last.
        watchFaceView.addView(faceImageView);          // Add the image into the watch face.
       

        handsAngleGroup.setOffsetX(0);

        // Add the sub dials and the hands into the watch face.
        watchFaceView.addView(rightDialGroup);
        watchFaceView.addView(leftDialGroup);
        watchFaceView.addView(bottomDialGroup);
        watchFaceView.addView(topDialGroup);
        watchFaceView.addView(handsAngleGroup);
        

        // This drops the previous build's view, so repeated calls return a one-element list
        // instead of a growing one.
        views.clear();

        views.add(watchFaceView);             // Add the watch face.
        // prepare receives only the width; prepareViews then processes the whole list before it is
        // returned.
        watchFaceView.prepare(width);



        prepareViews(views);
        return views;                                    // Returns the list of views to be rendered.
    }
 

    @Override
    public List createAuxiliaryList() {
        // Each call builds a new list holding a single DefaultAuxiliary.
        List auxiliaries = new ArrayList();
        
        DefaultAuxiliary dateTimeAuxiliary = new DefaultAuxiliary();

        auxiliaries.add(dateTimeAuxiliary);
        return auxiliaries;
    }

}
