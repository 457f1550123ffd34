/*
 * Pairs a BrandEnum value with its permission entries, and builds a fixed five-entry list of such
 * pairs for a Context.
 */
package com.sysato.taurus.entity;

import android.content.Context;

import com.sysato.taurus.ui.course.helper.BrandEnum;

import java.util.ArrayList;
import java.util.List;

public class BrandEntity {

    public BrandEnum brandEnum;
    public List<PermissionEntity> permissionEntities;

    /**
     * Both references are stored as passed, without copying the list.
     */
    public BrandEntity(BrandEnum brandEnum, List<PermissionEntity> permissionEntities) {
        this.brandEnum = brandEnum;
        this.permissionEntities = permissionEntities;
    }

    /**
     * Each call builds a fresh list in the order of the adds, with OTHER last. Each entry's
     * permission list comes from the PermissionEntity factory for that brand, given the same
     * Context.
     */
    public static List<BrandEntity> createBrandList(Context context) {
        List<BrandEntity> brandEntities = new ArrayList<>();
        brandEntities.add(new BrandEntity(
                BrandEnum.XIAOMI,
                PermissionEntity.createXMPermissionEntity(context)));
        brandEntities.add(new BrandEntity(
                BrandEnum.HUAWEI,
                PermissionEntity.createHWPermissionEntity(context)));
        brandEntities.add(new BrandEntity(
                BrandEnum.OPPO,
                PermissionEntity.createOPPOPermissionEntity(context)));
        brandEntities.add(new BrandEntity(
                BrandEnum.VIVO,
                PermissionEntity.createVIVOPermissionEntity(context)));
        brandEntities.add(new BrandEntity(
                BrandEnum.OTHER,
                PermissionEntity.createOtherPermissionEntity(context)));

        return brandEntities;
    }
}
