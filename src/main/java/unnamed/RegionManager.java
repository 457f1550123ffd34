package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sysato.taurus.entity.Region;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The provinces, cities and districts the region pickers show, read once from the app's
 * {@code region.json} asset; each region names its parent by pid.
 */
public class RegionManager {

    private static final RegionManager INSTANCE = new RegionManager();

    private List<Region> regions;

    public static RegionManager getInstance() {
        return INSTANCE;
    }

    private synchronized List<Region> regions() {
        if (regions == null) {
            try (Reader reader = new InputStreamReader(AppContext.getContext().getAssets().open("region.json"), StandardCharsets.UTF_8)) {
                regions = new Gson().fromJson(reader, new TypeToken<List<Region>>() {}.getType());
            } catch (Exception e) {
                regions = new ArrayList<>();
            }
        }
        return regions;
    }

    private ArrayList<Region> children(long pid, int level) {
        ArrayList<Region> list = new ArrayList<>();
        for (Region region : regions()) {
            if (region.pid == pid && region.level == level) {
                list.add(region);
            }
        }
        return list;
    }

    private static ArrayList<String> names(List<Region> list) {
        ArrayList<String> names = new ArrayList<>();
        for (Region region : list) {
            names.add(region.name);
        }
        return names;
    }

    private static long idByName(List<Region> list, String name) {
        for (Region region : list) {
            if (region.name.equals(name)) {
                return region.id;
            }
        }
        return -1;
    }

    public ArrayList<Region> getProvinceList() {
        return children(0, 1);
    }

    public ArrayList<Region> findCityByProvinceId(long provinceId) {
        return children(provinceId, 2);
    }

    public ArrayList<Region> findDistrictByCityId(long cityId) {
        return children(cityId, 3);
    }

    public ArrayList<String> findCityNameByProvinceId(long provinceId) {
        return names(findCityByProvinceId(provinceId));
    }

    public ArrayList<String> findDistrictNameByCityId(long cityId) {
        return names(findDistrictByCityId(cityId));
    }

    public long getProvinceIdByName(String name) {
        return idByName(getProvinceList(), name);
    }

    public long getCityIdByName(long provinceId, String name) {
        return idByName(findCityByProvinceId(provinceId), name);
    }

    public long getDistrictIdByName(long provinceId, long cityId, String name) {
        return idByName(findDistrictByCityId(cityId), name);
    }
}
