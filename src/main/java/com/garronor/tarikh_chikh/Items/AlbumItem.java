/*
 * An immutable holder for one album row's id, name and image name, in the order AlbumList splits
 * them from the catalog.
 */
package com.garronor.tarikh_chikh.Items;

public class AlbumItem {

    private final String id;
    private final String name;
    private final String imageName;

    public AlbumItem(String id, String name, String imageName){
        this.id = id;
        this.name = name;
        this.imageName = imageName;
    }

    public String getId(){return this.id;}

    public String getName(){
        return this.name;
    }

    public String getImageName(){
        return this.imageName;
    }
}
