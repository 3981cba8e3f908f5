/* Stand-in for the qqtheme AndroidPicker library (not served): two or three linked wheels whose items come from a DataProvider; the chosen texts go to the listener. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/** P is the type of the data provider. */
public class LinkagePicker<P extends LinkagePicker.DataProvider> extends BasePicker {
    private final P provider;
    private String firstLabel = "";
    private String secondLabel = "";
    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;
    private OnStringPickListener onStringPickListener;
    /**
     * In this stub the wheels are the platform's NumberPicker, while the AndroidPicker library
     * draws its own WheelView.
     */
    private NumberPicker firstWheel;
    private NumberPicker secondWheel;
    private NumberPicker thirdWheel;

    public LinkagePicker(Activity activity, P provider) {
        super(activity);
        this.provider = provider;
    }

    public void setLabel(String firstLabel, String secondLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    public void setOnStringPickListener(OnStringPickListener onStringPickListener) {
        this.onStringPickListener = onStringPickListener;
    }

    @Override
    protected void addWheels(LinearLayout body) {
        firstWheel = addWheel(body, firstLabel);
        secondWheel = addWheel(body, secondLabel);
        thirdWheel = provider.isOnlyTwo() ? null : addWheel(body, null);
        fill(firstWheel, provider.provideFirstData(), firstIndex);
        fillSecond(secondIndex);
        fillThird(thirdIndex);
        firstWheel.setOnValueChangedListener((wheel, oldIndex, newIndex) -> {
            fillSecond(0);
            fillThird(0);
        });
        secondWheel.setOnValueChangedListener((wheel, oldIndex, newIndex) -> fillThird(0));
    }

    @Override
    protected void onSubmit() {
        firstIndex = firstWheel.getValue();
        secondIndex = secondWheel.getValue();
        thirdIndex = thirdWheel == null ? 0 : thirdWheel.getValue();
        if (onStringPickListener != null) {
            onStringPickListener.onPicked(text(firstWheel), text(secondWheel), thirdWheel == null ? null : text(thirdWheel));
        }
    }

    private void fillSecond(int index) {
        fill(secondWheel, provider.provideSecondData(firstWheel.getValue()), index);
    }

    private void fillThird(int index) {
        if (thirdWheel != null) {
            fill(thirdWheel, provider.provideThirdData(firstWheel.getValue(), secondWheel.getValue()), index);
        }
    }

    public interface DataProvider {
        /** true: only the first two wheels are shown. */
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    public interface OnStringPickListener {
        void onPicked(String first, String second, String third);
    }
}
