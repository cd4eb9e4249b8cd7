/*
 * Adds a checked flag to a ConstraintLayout and mirrors it in the accessibility content
 * description. A checked view reads as its stored description followed by ", selected", and an
 * unchecked one as the description alone.
 */
package com.dornerel.coreui.customviews.ListPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CheckableLayout extends ConstraintLayout implements Checkable {
    public CheckableLayout(Context context){
        this(context, null);
    }
    public CheckableLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    private boolean checked = false;

    @Override
    public boolean isChecked(){
        return checked;
    }
    private String cd = "";
    /**
     * Changing the stored description does not refresh the current content description; the new
     * text appears on the next setChecked or toggle.
     */
    public void setCd(String val){
        cd = val;
    }
    @Override
    public void setChecked(boolean chk){
        checked = chk;
        if(checked){
            setContentDescription(cd + ", selected");
        }else{
            setContentDescription(cd);
        }
    }
    @Override
    public void toggle(){
       setChecked(!checked);
    }
}
