/*
 * Lets the user pick a place on a map and posts it as a ReLocateEvent string. init binds the views
 * and calls locate. locate asks for fine location, handles one fix, moves the camera there, and on
 * the first handled fix installs a camera listener. After that, each finished camera move runs
 * reverseGeocode, which refills nearbyPois, province and city. Search text moves the camera
 * through searchLocation. Drags on the list change offsetY, which updateLayout turns into margins
 * for the list and the map.
 */
package com.mm.weather.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mm.aweather.R;
import com.mm.weather.event.ReLocateEvent;
import com.mm.weather.views.MapRecyclerView;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;

import app.ads.DensityUtil;
import app.ads.StatusBarUtil;
import app.util.LocationHelper;

import adapter.PoiAdapter;

import java.util.ArrayList;
import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

public class EditLocationActivity extends FragmentActivity{
    /**
     * Null-checked before each use, starting from the value mapView.getMap() returns in init.
     */
    public TencentMap tencentMap;
    public MapView mapView;
    public MapRecyclerView mapRecyclerView;
    /**
     * The POI that onConfirmClick posts. It is set by moveToPoi, by the first nearby result after
     * a camera move not started from the list, and when the search text is cleared.
     */
    public Poi selectedPoi;
    /**
     * Set by moveToPoi. A non-null value tells the camera listener that the move came from a list
     * tap, and reverseGeocode clears it while handling that move.
     */
    public LatLng lastLatLng;
    public ProgressBar progressBar;
    public PoiAdapter adapter;
    public TencentSearch tencentSearch;
    public Context context;
    /**
     * province and city come from the latest reverse-geocode reply and form the start of the
     * confirm string.
     */
    public String province;
    public String city;
    /**
     * City of the most recent location fix; searchLocation restricts its region to it.
     */
    public String currentCity;
    /**
     * Reverse-geocode results, shown in the list while nearbyMode is true.
     */
    public ArrayList<Poi> nearbyPois = new ArrayList<>();
    public ArrayList<Poi> searchPois = new ArrayList<>();
    public View downLayout;
    public View mapLayout;
    public View listContainer;
    public EditText searchEditText;
    /**
     * Chooses which list onItemClick reads from.
     */
    public boolean nearbyMode = true;
    /**
     * Once a fix has been handled, later fixes only refresh currentCity until locate sets this
     * back to false.
     */
    public boolean isLocating; //首次定位
    /**
     * Makes sure the camera listener is installed on the first handled fix only.
     */
    public boolean autoLocate = true;
    /**
     * Pixels the list can slide up over the map; updateLayout keeps offsetY between
     * -collapseHeight and 0.
     */
    public final int collapseHeight = 400;
    /**
     * Top margin of the list. 0 leaves the full map visible, and -collapseHeight raises the list
     * and lets it scroll.
     */
    public int offsetY = 0;

    /**
     * Runs on each animation frame, copying the animated value into offsetY and laying out again.
     */
    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        offsetY = (Integer) valueAnimator.getAnimatedValue();
        updateLayout();
    }

    /**
     * Animates offsetY from its current value back to 0 over 300 ms. Frames above -collapseHeight
     * also clear the search field's focus in updateLayout.
     */
    private void onCollapseClick(View view) {
        hideKeyboard();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(offsetY, 0);
        valueAnimator.addUpdateListener(this::onAnimationUpdate);
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    /**
     * Focusing the search box jumps the list straight to its raised position, with no animation.
     */
    private void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            offsetY = -collapseHeight;
            updateLayout();
        }
    }

    private void onLocateClick(View view) {
        locate();
    }

    /**
     * pos indexes whichever list nearbyMode selects; the size checks cover only an empty list.
     */
    private void onItemClick(View view, int pos) {
        if (nearbyMode) {
            if (nearbyPois.size() > 0) {
                moveToPoi(nearbyPois.get(pos));
            }
        } else if (searchPois.size() > 0) {
            moveToPoi(searchPois.get(pos));
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    // Consumes clicks on the search bar without further action
    public static void onSearchBarClick(View view) {}

    /**
     * The drag delta is added to the current offset, e.g. -100 plus -50 gives -150; updateLayout
     * clamps the result.
     */
    private void onMove(float delta) {
        offsetY = (int)(delta + offsetY);
        updateLayout();
    }

    /**
     * Does nothing until some POI is selected.
     */
    private void onConfirmClick(View view) {
        if(selectedPoi == null) {
            return;
        }
        String selectedPoiTitle = selectedPoi.title;
        double clickLat = selectedPoi.latLng.getLatitude();
        double clickLon = selectedPoi.latLng.getLongitude();
        // Format: province#city title##10000located#longitude#latitude
        String poiInfo = province + "#" + city + " " + selectedPoiTitle + "##10000located#" + clickLon + "#" + clickLat;
        // Listeners for ReLocateEvent receive the string, and the activity then closes.
        EventBus.getDefault().post(new ReLocateEvent(poiInfo));
        finish();
    }

    public final void updateLayout() {
        // Clamps offsetY at 0 from above; the else branch below clamps it at -collapseHeight from
        // below.
        if(offsetY > 0) {
            offsetY = 0;
        }
        // Above the raised end, the list cannot scroll, downLayout hides and the search box loses
        // focus. At the raised end, the list scrolls and downLayout shows.
        if(offsetY > -collapseHeight) {
            if (searchEditText.hasFocus()) {
                searchEditText.clearFocus();
            }
            mapRecyclerView.setCanScorll(false);
            downLayout.setVisibility(View.GONE);
        } else {
            offsetY = -collapseHeight;
            mapRecyclerView.setCanScorll(true);
            downLayout.setVisibility(View.VISIBLE);
        }
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) listContainer.getLayoutParams();
        linearParams.topMargin = offsetY;
        listContainer.setLayoutParams(linearParams);
        linearParams = (LinearLayout.LayoutParams) mapLayout.getLayoutParams();
        // The map moves a third as far as the list, below a 52 dp band. For example, an offsetY of
        // -300 gives a map top margin of -100 px plus 52 dp.
        linearParams.topMargin = offsetY/3 + DensityUtil.dpToPx(this, 52.0F);
        mapLayout.setLayoutParams(linearParams);
    }

    /**
     * flag marks a move started from a list tap. With flag, selectedPoi is kept and its title and
     * address are copied onto the first nearby result. Without flag, the first result becomes the
     * selection, and a failure clears the selection.
     */
    public void reverseGeocode(double lat, double lon, boolean flag) {
        if (flag) {
            // Clearing lastLatLng here means the next camera move, such as a user drag, counts as
            // a free move again.
            lastLatLng = null;
        }
        // The list empties and the spinner shows until a reply arrives. Either reply hides the
        // spinner again.
        adapter.clear();
        progressBar.setVisibility(View.VISIBLE);
        LatLng latLng = new LatLng(lat, lon);
        // Asks for POIs around the point, with the radius set to 1000.
        Geo2AddressParam geo2AddressParam = new Geo2AddressParam(latLng).getPoi(true).setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(1000).setPolicy(1));
        tencentSearch.geo2address(geo2AddressParam, new HttpResponseListener<BaseObject>() {
            public void onFailure(int code, String message, Throwable error) {
                progressBar.setVisibility(View.GONE);
                if (!flag) {
                    selectedPoi = null;
                }
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }

            public void onSuccess(int i, BaseObject baseObject) {
                if (baseObject == null) {
                    return;
                }
                Geo2AddressResultObject geo2AddressResultObject = (Geo2AddressResultObject) baseObject;
                // Replaces the nearby list rather than appending to it, and overwrites province
                // and city for onConfirmClick.
                nearbyPois.clear();
                province = geo2AddressResultObject.result.address_component.province;
                city = geo2AddressResultObject.result.address_component.city;
                nearbyPois.addAll(geo2AddressResultObject.result.pois);
                progressBar.setVisibility(View.GONE);
                mapRecyclerView.scrollToPosition(0);
                // A reply switches back to nearby results even if the search box still holds text.
                nearbyMode = true;
                // Relabels the top entry with the tapped POI, so the list's first item matches the
                // selection.
                if (flag && nearbyPois.size() > 0) {
                    nearbyPois.get(0).title = selectedPoi.title;
                    nearbyPois.get(0).address = selectedPoi.address;
                }
                adapter.setPois(nearbyPois);
                if (!flag && nearbyPois.size() > 0) {
                    selectedPoi = nearbyPois.get(0);
                }
            }
        });
    }

    /**
     * Searches the text only within currentCity, without widening the region, and moves the camera
     * to the first hit at zoom 15. It fills no list itself.
     */
    public void searchLocation(String search) {
        SearchParam.Region region = new SearchParam.Region(currentCity).autoExtend(false);
        SearchParam searchParam = new SearchParam(search, region);
        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            public void onFailure(int code, String message, Throwable error) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }

            public void onSuccess(int i, BaseObject baseObject) {
                if (baseObject == null) {
                    return;
                }
                SearchResultObject searchResultObject = (SearchResultObject) baseObject;
                if (searchResultObject.data != null && searchResultObject.data.size() != 0 && tencentMap != null) {
                    tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(searchResultObject.data.get(0).latLng, 15.0f, 0.0f, 0.0f)));
                }
            }
        });
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    /**
     * Setting isLocating back to false lets the next fix be handled again, so the locate button
     * recentres the map at zoom 16. The camera listener is not installed again, because autoLocate
     * stays false.
     */
    public final void locate() {
        isLocating = false;
        searchPois.clear();
        XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                LocationHelper helper = new LocationHelper();
                helper.requestFreshLocation(new TencentLocationListener() {
                    @Override
                    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                        // currentCity is updated on every fix, including the ones that are then
                        // ignored.
                        currentCity = tencentLocation.getCity();
                        if (isLocating) {
                            return;
                        }
                        isLocating = true;
                        if (tencentMap != null) {
                            tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude()), 16.0f));
                        }
                        if(autoLocate) {
                            if (tencentMap != null) {
                                tencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
                                    @Override
                                    public void onCameraChange(CameraPosition cameraPosition) {

                                    }

                                    @Override
                                    public void onCameraChangeFinished(CameraPosition cameraPosition) {
                                        // After a move started by moveToPoi, turns back on the
                                        // gestures that moveToPoi disabled.
                                        if (lastLatLng != null && tencentMap != null) {
                                            tencentMap.getUiSettings().setAllGesturesEnabled(true);
                                        }
                                        // lastLatLng != null marks this move as one started by
                                        // moveToPoi, so reverseGeocode keeps the tapped selection.
                                        reverseGeocode(cameraPosition.target.latitude, cameraPosition.target.longitude, lastLatLng != null);
                                    }
                                });
                            }
                            autoLocate = false;
                        }
                    }
                    @Override
                    public void onStatusUpdate(String s, int i, String s1) {

                    }
                });
            }
        });
    }

    /**
     * Disables map gestures during the animated move, and records the POI both as the selection
     * and as lastLatLng. Without a map, nothing changes.
     */
    public final void moveToPoi(Poi poi) {
        if (tencentMap != null) {
            tencentMap.getUiSettings().setAllGesturesEnabled(false);
            selectedPoi = poi;
            LatLng latLng = poi.latLng;
            LatLng latLng2 = new LatLng(latLng.getLatitude(), latLng.getLongitude());
            lastLatLng = latLng2;
            tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng2, 16.0f));
        }
    }

    /**
     * Must run after setContentView and after mapView is assigned, because it looks up views and
     * calls mapView.getMap().
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void init() {
        context = this;

        downLayout = findViewById(R.id.down_rl);
        searchEditText = (EditText) findViewById(R.id.search_et);

        searchEditText.setOnFocusChangeListener(this::onFocusChange);
        // Empty text restores the nearby list and selects its first entry. Any other text starts a
        // new search on every change.
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    nearbyMode = true;
                    adapter.setPois(nearbyPois);
                    if (nearbyPois.size() > 0) {
                        selectedPoi = nearbyPois.get(0);
                        return;
                    }
                    return;
                }
                searchLocation(editable.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                searchPois.clear();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        mapRecyclerView = findViewById(R.id.listview);
        listContainer = findViewById(R.id.list_container);
        mapLayout = findViewById(R.id.map_layout);

        // Drags on the list report a vertical delta to onMove.
        mapRecyclerView.setOnMoveCallback(this::onMove);
        findViewById(R.id.collapse_view).setOnClickListener(this::onCollapseClick);
        findViewById(R.id.locate).setOnClickListener(this::onLocateClick);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        mapRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mapRecyclerView.setAdapter(adapter = new PoiAdapter(context));
        tencentMap = mapView.getMap();
        if (tencentMap != null) {
            tencentMap.animateCamera(CameraUpdateFactory.zoomTo(16.0f));
        }
        adapter.setListener(this::onItemClick);
        locate();
        tencentSearch = new TencentSearch(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.title_bar_color));
        setContentView(R.layout.activity_location);
        ((TextView) findViewById(R.id.title_tv)).setText("修改定位");
        TextView rightText = (TextView) findViewById(R.id.right_tv);
        rightText.setText("确定");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this::onConfirmClick);
        findViewById(R.id.search_rl).setOnClickListener(EditLocationActivity::onSearchBarClick);
        findViewById(R.id.back_iv).setOnClickListener(this::onBackClick);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        mapView = (MapView) findViewById(R.id.mapview);
        init();
    }

    /**
     * These lifecycle overrides forward each event to mapView together with the activity's own
     * handling.
     */
    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        mapView.onRestart();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onStart() {
        mapView.onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, EditLocationActivity.class));
    }
}
