/*
 * Robolectric tests of AlbumActivity's day-grouped grid of saved pictures: grouping and order,
 * selection mode, delete, share, select-all and preview. setUp empties the camera save folder, and
 * pic writes small files there with chosen modification times, so grouping depends only on those
 * times in the local time zone. Screens are driven by clicking views and draining the main looper.
 * The outer RecyclerView holds a row per day and each row a grid of that day's pictures, both
 * reached by adapter position.
 */
package com.velnovex.xiangji.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.fragment.PicSlideFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    @Before
    public void setUp() {
        File folder = new File(FileConstant.CAMERA_SAVE_FOLDER);
        // listFiles returns null when the folder does not exist yet.
        File[] old = folder.listFiles();
        if (old != null) for (File f : old) f.delete();
        folder.mkdirs();
    }

    /** A picture file modified on 2024-05-{day} at hour:00 local time. */
    private static File pic(String name, int day, int hour) throws IOException {
        File file = new File(FileConstant.CAMERA_SAVE_FOLDER, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // set leaves milliseconds from the current time; only the date and hour matter here.
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MAY, day, hour, 0, 0);
        file.setLastModified(c.getTimeInMillis());
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlbumActivity launch() {
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The grid item of the picture at index in the day group at row. */
    private static View gridItem(AlbumActivity activity, int row, int index) {
        RecyclerView days = activity.binding.rvAlbum;
        RecyclerView grid = days.findViewHolderForAdapterPosition(row).itemView.findViewById(com.velnovex.xiangji.R.id.itemPicRv);
        // findViewHolderForAdapterPosition returns null for positions not laid out, so a far row
        // must be scrolled into view first.
        return grid.findViewHolderForAdapterPosition(index).itemView;
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void groupsByDaySelectOneAndDeleteRegroups() throws IOException {
        File a = pic("a.jpg", 2, 12);
        File b = pic("b.png", 2, 9);
        File c = pic("c.jpeg", 1, 12);
        // A non-image file dated on the same day must not appear in any group.
        pic("note.txt", 2, 10);
        AlbumActivity activity = launch();

        // Newest day first; within a day the 12:00 picture comes before the 9:00 one.
        assertEquals(Arrays.asList("2024-05-02", "2024-05-01"), new ArrayList<>(activity.map.keySet()));
        assertEquals(Arrays.asList(a, b), activity.map.get("2024-05-02"));
        assertEquals(2, activity.binding.rvAlbum.getChildCount());
        assertEquals(View.GONE, activity.binding.rlPlaceholder.getVisibility());

        // The right toolbar button enters selection mode with nothing picked.
        click(activity.binding.tvToolbarRight);
        assertEquals("已选中0项", activity.binding.tvToolbarTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.llBottomTool.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.tvToolbarBack.getVisibility());
        // Row 1, index 0 is c, the only picture on 05-01.
        click(gridItem(activity, 1, 0));
        assertEquals("已选中1项", activity.binding.tvToolbarTitle.getText().toString());
        assertEquals(Arrays.asList(c.getPath()), activity.adapter.getSelectList());

        click(activity.binding.llDel);
        // Only the picked file is removed.
        assertFalse(c.exists());
        assertTrue(a.exists() && b.exists());
        assertEquals("删除成功！", toastText());
        assertEquals("相册", activity.binding.tvToolbarTitle.getText().toString());
        // Deleting the last picture of a day drops that day's group.
        assertEquals(Arrays.asList("2024-05-02"), new ArrayList<>(activity.map.keySet()));
        assertEquals(1, activity.binding.rvAlbum.getChildCount());
        // Two pictures remain after the delete.
        assertEquals(2, activity.picNumber);
        // The delete left selection mode, so the first click re-enters it and the second selects
        // all: 2.
        click(activity.binding.tvToolbarRight);
        click(activity.binding.tvToolbarRight);
        assertEquals("已选中2项", activity.binding.tvToolbarTitle.getText().toString());
    }

    @Test
    public void tapOutsideSelectionOpensPreviewAtThatPictureAndSharesIt() throws IOException {
        pic("a.jpg", 2, 12);
        File b = pic("b.jpg", 2, 9);
        pic("c.jpg", 1, 12);
        AlbumActivity album = launch();
        // Row 0, index 1 is b; outside selection mode a tap opens the preview.
        click(gridItem(album, 0, 1));
        Intent open = shadowOf(album).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), open.getComponent().getClassName());

        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, open).setup().get();
        idle();
        // The preview pages all three pictures across both days, in album order a, b, c, starting
        // at b's index 1.
        assertEquals(3, preview.binding.vpPreview.getAdapter().getCount());
        assertEquals(1, preview.binding.vpPreview.getCurrentItem());
        PicSlideFragment shown = (PicSlideFragment) preview.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isResumed()).findFirst().get();
        assertEquals(b.getPath(), shown.getArguments().getString("intent_pic_slide_current_path"));

        assertTrue(sharedPath(preview).endsWith("/b.jpg"));
        // After paging, the picture on screen is the one shared.
        preview.binding.vpPreview.setCurrentItem(2);
        idle();
        assertTrue(sharedPath(preview).endsWith("/c.jpg"));
    }

    private static String sharedPath(PicPreviewActivity preview) {
        click(preview.binding.ivShare);
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        // Sharing goes through a chooser wrapping an ACTION_SEND with a content URI.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        return uri.getPath();
    }

    @Test
    public void selectAllFollowsTheCountAndSharesTheSelection() throws IOException {
        pic("a.jpg", 2, 12);
        pic("b.jpg", 1, 12);
        // Row 1 holds b at index 0 (12:00) and c at index 1 (9:00).
        pic("c.jpg", 1, 9);
        AlbumActivity activity = launch();
        TextView right = activity.binding.tvToolbarRight;
        TextView title = activity.binding.tvToolbarTitle;
        click(right);

        // In selection mode the right button selects all: 3.
        click(right);
        assertEquals("已选中3项", title.getText().toString());
        assertEquals("取消全选", right.getText().toString());
        // A second press clears all: 0, and the label switches back.
        click(right);
        assertEquals("已选中0项", title.getText().toString());
        assertEquals("全选", right.getText().toString());

        // Picking every picture one by one also reaches "all selected"; dropping one leaves it.
        click(gridItem(activity, 0, 0));
        click(gridItem(activity, 1, 0));
        // Two of three picked, so the label still offers select-all.
        assertEquals("全选", right.getText().toString());
        click(gridItem(activity, 1, 1));
        assertEquals("已选中3项", title.getText().toString());
        assertEquals("取消全选", right.getText().toString());
        click(gridItem(activity, 1, 1));
        assertEquals("已选中2项", title.getText().toString());
        assertEquals("全选", right.getText().toString());

        // Two picked pictures go out as one ACTION_SEND_MULTIPLE with two URIs.
        click(activity.binding.llShare);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Back leaves selection mode first and keeps the screen open.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isChoose);
        assertFalse(activity.isFinishing());
        assertEquals("相册", title.getText().toString());
        assertEquals("选择", right.getText().toString());
        assertTrue(activity.adapter.getSelectList().isEmpty());
    }

    @Test
    public void rowsBoundDuringSelectionShowIt() throws IOException {
        // One picture per day for eight days; rows run newest first, so row 7 is 05-01.
        for (int day = 1; day <= 8; day++) pic(day + ".jpg", day, 12);
        AlbumActivity activity = launch();
        RecyclerView days = activity.binding.rvAlbum;
        // Fewer than eight rows are laid out, so later rows are bound only when scrolled to.
        assertTrue(days.getChildCount() < 8);
        click(activity.binding.tvToolbarRight);
        // Picks the only picture in row 0, on 05-08.
        click(gridItem(activity, 0, 0));

        // The last day's row is first bound now, in selection mode.
        days.scrollToPosition(7);
        idle();
        View last = gridItem(activity, 7, 0);
        // The select mark shows on a row bound after selection mode began.
        assertEquals(View.VISIBLE, last.findViewById(com.velnovex.xiangji.R.id.item_picture_select_iv).getVisibility());
        click(last);
        assertEquals("已选中2项", activity.binding.tvToolbarTitle.getText().toString());
        // Back at the top, the first pick is still shown picked: a tap drops it.
        days.scrollToPosition(0);
        idle();
        click(gridItem(activity, 0, 0));
        // The tap dropped the first pick, leaving the one from row 7.
        assertEquals("已选中1项", activity.binding.tvToolbarTitle.getText().toString());
    }

    @Test
    public void emptySelectionToastsAndEmptyAlbumPlaceholder() throws IOException {
        AlbumActivity empty = launch();
        assertEquals(View.VISIBLE, empty.binding.rlPlaceholder.getVisibility());
        assertEquals(View.GONE, empty.binding.rvAlbum.getVisibility());
        click(empty.binding.tvToolbarRight);
        // With no pictures the select button does not enter selection mode.
        assertFalse(empty.isChoose);

        pic("a.jpg", 2, 12);
        AlbumActivity activity = launch();
        click(activity.binding.tvToolbarRight);
        click(activity.binding.llDel);
        // Delete with nothing picked only toasts, and the file list keeps its one file.
        assertEquals("请先选择一张图片！", toastText());
        assertEquals(1, activity.fileList.size());
        // Clears recorded toasts, so the next check sees the share toast and not the delete one.
        ShadowToast.reset();
        click(activity.binding.llShare);
        assertEquals("请先选择一张图片！", toastText());
        // No share intent is started without a selection.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
