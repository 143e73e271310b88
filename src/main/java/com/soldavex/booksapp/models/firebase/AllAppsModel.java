package com.soldavex.booksapp.models.firebase;

/**
 * An app of allApps/english in the database
 */
public class AllAppsModel {
    public String appName, appIcon, appUrl, shortDesc, detailedDesc;
    public String img1, img2, img3, img4, img5, img6, img7, img8;

    public AllAppsModel() {
    }
}
