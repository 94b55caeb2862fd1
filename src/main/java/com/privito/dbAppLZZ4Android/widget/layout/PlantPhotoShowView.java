/*
 * Turns a list of at most nine image URI strings into a photo grid. Fourteen image views, three
 * rows and five columns come from an inflated layout, and the list's size decides which of them
 * are filled and shown. The two-argument constructor inflates and then binds the children into
 * arrays. setImageListUri dispatches on the size to one of ten private routines, which parse the
 * strings with Uri.parse, set images and toggle visibility. The arrays are shared by all routines
 * and must be filled by bindComponent before setImageListUri is called.
 */
package com.privito.dbAppLZZ4Android.widget.layout;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.widget.imageView.MyImageView;

import java.util.List;

public class PlantPhotoShowView extends LinearLayout {
    /**
     * Rows indexed 1 to 3 to match the row ids. Slot 0 is never filled.
     */
    private LinearLayout[] rows = new LinearLayout[4];
    /**
     * Columns indexed 1 to 5, with slot 0 left null.
     */
    private LinearLayout[] columns = new LinearLayout[6];
    /**
     * Image views indexed 1 to 14, with slot 0 null. The display routines refer to views only by
     * these positions.
     */
    private MyImageView[] imageViewList = new MyImageView[15];

    /**
     * No inflation or binding happens on this path, so the arrays keep only null entries.
     */
    public PlantPhotoShowView(Context context) {
        super(context);
    }

    /**
     * The XML path: inflating with this as root adds the layout's children to this widget.
     * bindComponent must follow the inflate call, since findViewById finds only views that are
     * already attached as children.
     */
    public PlantPhotoShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.plant_photo_show_layout, this);
        bindComponent();
    }

    /**
     * Caches each child once. The casts require image01 to image14 to be MyImageView instances and
     * the row and column ids to be LinearLayouts, or a ClassCastException is thrown here.
     */
    private void bindComponent() {
        imageViewList[1] = (MyImageView) findViewById(R.id.image01);
        imageViewList[2] = (MyImageView) findViewById(R.id.image02);
        imageViewList[3] = (MyImageView) findViewById(R.id.image03);
        imageViewList[4] = (MyImageView) findViewById(R.id.image04);
        imageViewList[5] = (MyImageView) findViewById(R.id.image05);
        imageViewList[6] = (MyImageView) findViewById(R.id.image06);
        imageViewList[7] = (MyImageView) findViewById(R.id.image07);
        imageViewList[8] = (MyImageView) findViewById(R.id.image08);
        imageViewList[9] = (MyImageView) findViewById(R.id.image09);
        imageViewList[10] = (MyImageView) findViewById(R.id.image10);
        imageViewList[11] = (MyImageView) findViewById(R.id.image11);
        imageViewList[12] = (MyImageView) findViewById(R.id.image12);
        imageViewList[13] = (MyImageView) findViewById(R.id.image13);
        imageViewList[14] = (MyImageView) findViewById(R.id.image14);
        rows[1] = (LinearLayout) findViewById(R.id.rowLayout01);
        rows[2] = (LinearLayout) findViewById(R.id.rowLayout02);
        rows[3] = (LinearLayout) findViewById(R.id.rowLayout03);
        columns[1] = (LinearLayout) findViewById(R.id.columnLayout01);
        columns[2] = (LinearLayout) findViewById(R.id.columnLayout02);
        columns[3] = (LinearLayout) findViewById(R.id.columnLayout03);
        columns[4] = (LinearLayout) findViewById(R.id.columnLayout04);
        columns[5] = (LinearLayout) findViewById(R.id.columnLayout05);
    }

    /**
     * The list's size is the only input to the choice of layout, and every string is parsed into a
     * Uri for one view. Sizes over 9 fall through every case, so the widget is shown again with
     * the images and visibilities of the last call. Views a routine does not mention also keep
     * their earlier state.
     */
    public void setImageListUri(List<String> imageList) {
        // The empty case hides the whole widget, so it is made visible first. Otherwise a later
        // non-empty call would leave it hidden.
        this.setVisibility(VISIBLE);
        switch (imageList.size()) {
            case 0:
                setDisplayValue00(imageList);
                break;
            case 1:
                setDisplayValue01(imageList);
                break;
            case 2:
                setDisplayValue02(imageList);
                break;
            case 3:
                setDisplayValue03(imageList);
                break;
            case 4:
                setDisplayValue04(imageList);
                break;
            case 5:
                setDisplayValue05(imageList);
                break;
            case 6:
                setDisplayValue06(imageList);
                break;
            case 7:
                setDisplayValue07(imageList);
                break;
            case 8:
                setDisplayValue08(imageList);
                break;
            case 9:
                setDisplayValue09(imageList);
                break;
        }
    }

    /**
     * With no strings, only the widget itself is hidden; its children are not changed.
     */
    private void setDisplayValue00(List<String> imageList) {
        this.setVisibility(GONE);
    }

    /**
     * View 1 receives item 0, and view 2, column 1 and rows 2 and 3 are set GONE, leaving only
     * view 1 of these shown.
     */
    private void setDisplayValue01(List<String> imageList) {
        imageViewList[1].setVisibility(VISIBLE);
        imageViewList[1].setImageURI(Uri.parse(imageList.get(0)));
        imageViewList[2].setVisibility(GONE);
        columns[1].setVisibility(GONE);
        rows[2].setVisibility(GONE);
        rows[3].setVisibility(GONE);
    }

    /**
     * Views 1 and 2 take items 0 and 1 and are shown, while column 1 and rows 2 and 3 are hidden.
     */
    private void setDisplayValue02(List<String> imageList) {
        imageViewList[1].setImageURI(Uri.parse(imageList.get(0)));
        imageViewList[2].setImageURI(Uri.parse(imageList.get(1)));
        imageViewList[1].setVisibility(VISIBLE);
        imageViewList[2].setVisibility(VISIBLE);
        columns[1].setVisibility(GONE);
        rows[2].setVisibility(GONE);
        rows[3].setVisibility(GONE);
    }

    /**
     * View 1 takes item 0, and views 3 and 4 take items 1 and 2. Column 1 is shown and view 2 is
     * hidden. For example, ["x","y","z"] puts x in view 1, y in view 3 and z in view 4.
     */
    private void setDisplayValue03(List<String> imageList) {
        imageViewList[1].setImageURI(Uri.parse(imageList.get(0)));
        imageViewList[3].setImageURI(Uri.parse(imageList.get(1)));
        imageViewList[4].setImageURI(Uri.parse(imageList.get(2)));

        columns[1].setVisibility(VISIBLE);
        imageViewList[1].setVisibility(VISIBLE);
        imageViewList[2].setVisibility(GONE);
        imageViewList[3].setVisibility(VISIBLE);
        imageViewList[4].setVisibility(VISIBLE);

        rows[2].setVisibility(GONE);
        rows[3].setVisibility(GONE);
    }

    /**
     * Views 1 and 2 take items 0 and 1, and views 5 and 8 take items 2 and 3 while row 2 is shown.
     * Column 2 alone stays visible among the columns, and row 3 is hidden.
     */
    private void setDisplayValue04(List<String> imageList) {
        imageViewList[1].setImageURI(Uri.parse(imageList.get(0)));
        imageViewList[2].setImageURI(Uri.parse(imageList.get(1)));

        rows[2].setVisibility(VISIBLE);
        imageViewList[5].setImageURI(Uri.parse(imageList.get(2)));
        imageViewList[8].setImageURI(Uri.parse(imageList.get(3)));

        imageViewList[1].setVisibility(VISIBLE);
        imageViewList[2].setVisibility(VISIBLE);
        imageViewList[5].setVisibility(VISIBLE);
        imageViewList[8].setVisibility(VISIBLE);

        columns[1].setVisibility(GONE);
        columns[2].setVisibility(VISIBLE);
        columns[3].setVisibility(GONE);
        columns[4].setVisibility(GONE);
        columns[5].setVisibility(GONE);

        rows[3].setVisibility(GONE);
    }

    /**
     * View 1 takes item 0 while view 2 is hidden. Views 5, 6, 7 and 8 take items 1 to 4, with row
     * 2 and columns 2 and 3 shown. The visibility of views 6 and 7 is not set in this routine.
     */
    private void setDisplayValue05(List<String> imageList) {
        imageViewList[1].setImageURI(Uri.parse(imageList.get(0)));

        rows[2].setVisibility(VISIBLE);
        // Row 2's weight sum is set only here and in the seven-image routine, so it remains 2
        // after later calls of other sizes.
        rows[2].setWeightSum(2);
        imageViewList[5].setImageURI(Uri.parse(imageList.get(1)));
        imageViewList[6].setImageURI(Uri.parse(imageList.get(2)));
        imageViewList[7].setImageURI(Uri.parse(imageList.get(3)));
        imageViewList[8].setImageURI(Uri.parse(imageList.get(4)));

        imageViewList[1].setVisibility(VISIBLE);
        imageViewList[2].setVisibility(GONE);
        imageViewList[5].setVisibility(VISIBLE);
        imageViewList[8].setVisibility(VISIBLE);

        columns[1].setVisibility(GONE);
        columns[2].setVisibility(VISIBLE);
        columns[3].setVisibility(VISIBLE);
        columns[4].setVisibility(GONE);
        columns[5].setVisibility(GONE);

        rows[3].setVisibility(GONE);
    }

    /**
     * Items 0 to 5 go to views 1, 2, 5, 8, 12 and 13 in that order. Rows 2 and 3 are shown, view
     * 14 is hidden, and column 2 is the only column shown.
     */
    private void setDisplayValue06(List<String> imageList) {
        imageViewList[1].setImageURI(Uri.parse(imageList.get(0)));

        rows[2].setVisibility(VISIBLE);
        imageViewList[2].setImageURI(Uri.parse(imageList.get(1)));
        imageViewList[5].setImageURI(Uri.parse(imageList.get(2)));
        imageViewList[8].setImageURI(Uri.parse(imageList.get(3)));

        rows[3].setVisibility(VISIBLE);
        imageViewList[12].setImageURI(Uri.parse(imageList.get(4)));
        imageViewList[13].setImageURI(Uri.parse(imageList.get(5)));

        imageViewList[1].setVisibility(VISIBLE);
        imageViewList[2].setVisibility(VISIBLE);
        imageViewList[5].setVisibility(VISIBLE);
        imageViewList[8].setVisibility(VISIBLE);
        imageViewList[12].setVisibility(VISIBLE);
        imageViewList[13].setVisibility(VISIBLE);
        imageViewList[14].setVisibility(GONE);


        columns[1].setVisibility(GONE);
        columns[2].setVisibility(VISIBLE);
        columns[3].setVisibility(GONE);
        columns[4].setVisibility(GONE);
        columns[5].setVisibility(GONE);
    }

    /**
     * View 1 takes item 0, and views 5, 6, 7, 9, 10 and 11 take items 1 to 6. Columns 2 to 5 are
     * shown and row 3 is hidden. View 8 is set GONE here, unlike in the four-, five-, six-, eight-
     * and nine-image routines, which show it.
     */
    private void setDisplayValue07(List<String> imageList) {
        imageViewList[1].setImageURI(Uri.parse(imageList.get(0)));

        rows[2].setVisibility(VISIBLE);
        rows[2].setWeightSum(2);
        imageViewList[5].setImageURI(Uri.parse(imageList.get(1)));
        imageViewList[6].setImageURI(Uri.parse(imageList.get(2)));
        imageViewList[7].setImageURI(Uri.parse(imageList.get(3)));
        imageViewList[9].setImageURI(Uri.parse(imageList.get(4)));
        imageViewList[10].setImageURI(Uri.parse(imageList.get(5)));
        imageViewList[11].setImageURI(Uri.parse(imageList.get(6)));

        imageViewList[1].setVisibility(VISIBLE);
        imageViewList[2].setVisibility(GONE);
        imageViewList[5].setVisibility(VISIBLE);
        imageViewList[8].setVisibility(GONE);
        imageViewList[9].setVisibility(VISIBLE);

        columns[1].setVisibility(GONE);
        columns[2].setVisibility(VISIBLE);
        columns[3].setVisibility(VISIBLE);
        columns[4].setVisibility(VISIBLE);
        columns[5].setVisibility(VISIBLE);

        rows[3].setVisibility(GONE);
    }

    /**
     * Items 0 to 2 fill views 1, 2 and 3, with view 4 hidden. Items 3 and 4 fill views 5 and 8,
     * and items 5 to 7 fill views 12, 13 and 14. Only columns 1 and 2 are shown.
     */
    private void setDisplayValue08(List<String> imageList) {
        imageViewList[1].setImageURI(Uri.parse(imageList.get(0)));

        rows[2].setVisibility(VISIBLE);
        imageViewList[2].setImageURI(Uri.parse(imageList.get(1)));
        imageViewList[3].setImageURI(Uri.parse(imageList.get(2)));
        imageViewList[5].setImageURI(Uri.parse(imageList.get(3)));
        imageViewList[8].setImageURI(Uri.parse(imageList.get(4)));

        rows[3].setVisibility(VISIBLE);
        imageViewList[12].setImageURI(Uri.parse(imageList.get(5)));
        imageViewList[13].setImageURI(Uri.parse(imageList.get(6)));
        imageViewList[14].setImageURI(Uri.parse(imageList.get(7)));

        imageViewList[1].setVisibility(VISIBLE);
        imageViewList[2].setVisibility(VISIBLE);
        imageViewList[3].setVisibility(VISIBLE);
        imageViewList[4].setVisibility(GONE);
        imageViewList[5].setVisibility(VISIBLE);
        imageViewList[8].setVisibility(VISIBLE);
        imageViewList[12].setVisibility(VISIBLE);
        imageViewList[13].setVisibility(VISIBLE);
        imageViewList[14].setVisibility(VISIBLE);

        columns[1].setVisibility(VISIBLE);
        columns[2].setVisibility(VISIBLE);
        columns[3].setVisibility(GONE);
        columns[4].setVisibility(GONE);
        columns[5].setVisibility(GONE);
    }

    /**
     * Follows the eight-image routine, but item 5 goes to view 9 and column 4 is shown too. That
     * pushes the last three items to views 12, 13 and 14 as items 6, 7 and 8.
     */
    private void setDisplayValue09(List<String> imageList) {
        imageViewList[1].setImageURI(Uri.parse(imageList.get(0)));

        rows[2].setVisibility(VISIBLE);
        imageViewList[2].setImageURI(Uri.parse(imageList.get(1)));
        imageViewList[3].setImageURI(Uri.parse(imageList.get(2)));
        imageViewList[5].setImageURI(Uri.parse(imageList.get(3)));
        imageViewList[8].setImageURI(Uri.parse(imageList.get(4)));
        imageViewList[9].setImageURI(Uri.parse(imageList.get(5)));

        rows[3].setVisibility(VISIBLE);
        imageViewList[12].setImageURI(Uri.parse(imageList.get(6)));
        imageViewList[13].setImageURI(Uri.parse(imageList.get(7)));
        imageViewList[14].setImageURI(Uri.parse(imageList.get(8)));

        imageViewList[1].setVisibility(VISIBLE);
        imageViewList[2].setVisibility(VISIBLE);
        imageViewList[3].setVisibility(VISIBLE);
        imageViewList[4].setVisibility(GONE);
        imageViewList[5].setVisibility(VISIBLE);
        imageViewList[8].setVisibility(VISIBLE);
        imageViewList[9].setVisibility(VISIBLE);
        imageViewList[12].setVisibility(VISIBLE);
        imageViewList[13].setVisibility(VISIBLE);
        imageViewList[14].setVisibility(VISIBLE);

        columns[1].setVisibility(VISIBLE);
        columns[2].setVisibility(VISIBLE);
        columns[3].setVisibility(GONE);
        columns[4].setVisibility(VISIBLE);
        columns[5].setVisibility(GONE);
    }
}
