/*
 * Checks branch data from download through the cache file, then the list page and the map activity
 * that show it. cached writes an optional reply before reading the cache back, so cached(null)
 * reads only what is already stored. The expected values assume the server's four branches in
 * three regions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.hexin.android.component.qs.guojin.GuoJinMoreDepartmentBaiduMapActivity;
import com.hexin.android.component.qs.guojin.GuoJinMoreDepartmentList;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

/** The branch cache, the branch list and the branch map. */
public class BranchesTest extends AppCase
{
    private GuoJinDepartmentInfo cached(String reply)
    {
        GuoJinDepartmentInfo info = new GuoJinDepartmentInfo();
        if (reply != null)
        {
            info.saveToFile(activity, reply.getBytes());
        }
        info.loadFromFile(activity);
        return info;
    }

    @Test
    public void downloadedBranchesAreCachedAndReadBack()
    {
        // The read follows at once, so download must have written the cache before it returns.
        GuoJinDepartmentInfo.download(activity);
        GuoJinDepartmentInfo info = cached(null);
        assertEquals(4, info.getBranches().size());
        // Index 2 is the first branch after the two Shanghai branches, the one in Chengdu.
        GuoJinDepartmentInfo chengdu = (GuoJinDepartmentInfo) info.getBranches().get(2);
        assertEquals(Arrays.asList(2, "成都", "0201", "成都市天府大道300号", "028-50000201", 30.57, 104.07),
                Arrays.asList(chengdu.getRegion(), chengdu.getCity(), chengdu.getBranchNo(), chengdu.getAddress(),
                        chengdu.getServicePhone(), chengdu.getLatitude(), chengdu.getLongitude()));
        assertEquals(3, info.getRegionCities().size());
    }

    @Test
    public void noCacheNoBranchesAndRegionZero()
    {
        assertNull(cached(null).getBranches());
        assertNull(cached("{\"result\": \"\"}").getBranches());
        // The result field carries the branch array as a JSON string inside the reply, hence the
        // doubled escaping; region 0 keeps the branch but builds no region-city table.
        GuoJinDepartmentInfo zero = cached("{\"result\": \"[{\\\"region\\\": \\\"0\\\", \\\"city\\\": \\\"x\\\"}]\"}");
        assertEquals(1, zero.getBranches().size());
        assertNull(zero.getRegionCities());
    }

    @Test
    public void branchListShowsTheChosenRegion() throws Exception
    {
        tap("营业网点");
        waitUntil(() -> find("上海人民路营业部") != null);
        assertEquals(Arrays.asList("上海", "上海人民路营业部", "上海市人民路100号  021-50000101", "上海浦东营业部",
                "上海市世纪大道200号  021-50000102"), texts(page()));
        GuoJinMoreDepartmentList.getRegionSpinner((GuoJinMoreDepartmentList) page()).setSelection(1);
        idle();
        assertEquals(Arrays.asList("成都", "成都天府营业部", "成都市天府大道300号  028-50000201"), texts(page()));
        // Opening 2802 with 3 starts the list on region 3, whose header reads 重庆.
        open(2802, 3);
        waitUntil(() -> find("重庆解放碑营业部") != null);
        assertEquals("重庆", texts(page()).get(0));
    }

    private Point fix(double latitude, double longitude)
    {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // A second passes before each fix, and each fix takes the current elapsed time, so
        // successive fixes carry later timestamps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        // Returns where the point 31.2, 121.5 falls on screen, which shows where the map is
        // centred.
        return GuoJinMoreDepartmentBaiduMapActivity.getBaiduMap((GuoJinMoreDepartmentBaiduMapActivity) activity)
                .getProjection().toScreenLocation(new LatLng(31.2, 121.5));
    }

    @Test
    public void mapMarksEachBranchAndShowsItsPopup() throws Exception
    {
        tap("网点地图");
        follow();
        waitUntil(() -> find("重庆解放碑营业部") != null);
        String popup = "成都\n成都市天府大道300号\n028-50000201\n";
        tap("成都天府营业部");
        // Tapping a marker's label opens its popup, and tapping the popup closes it.
        tap(popup);
        assertNull(find(popup));

        GuoJinMoreDepartmentBaiduMapActivity map = (GuoJinMoreDepartmentBaiduMapActivity) activity;
        View mapView = map.findViewById(R.id.gj_map_view);
        Point centre = new Point(mapView.getWidth() / 2, mapView.getHeight() / 2);
        // The first fix centres the map on that position, so the point lands at the view's centre
        // and firstLocation turns false.
        assertEquals(centre, fix(31.2, 121.5));
        assertFalse(map.firstLocation);
        // A later fix at 30, 104 leaves the camera in place, so the same point stays centred,
        // while the location data takes latitude 30.
        assertEquals(centre, fix(30, 104));
        assertEquals(30, GuoJinMoreDepartmentBaiduMapActivity.getLocationData(map).latitude, 0);

        tap("网点列表");
        assertTrue(page() instanceof GuoJinMoreDepartmentList);
        waitUntil(() -> find("上海浦东营业部") != null);
        activity.onBackPressed();
        // Back from the list restores the same map view instance rather than a new one.
        assertEquals(mapView, page().findViewById(R.id.gj_map_view));
    }
}
