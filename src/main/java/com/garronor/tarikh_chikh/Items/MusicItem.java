/*
 * Immutable holder for a song's display name, song value and album; the constructor takes name
 * first, then song, then album.
 */
package com.garronor.tarikh_chikh.Items;

public class MusicItem {

    private final String song;
    private final String name;
    private final String album;

    public MusicItem(String name, String song, String album){
        this.name = name;
        this.song = song;
        this.album = album;
    }

    /**
     * MusicListAdapter matches this value against PlayerActivity.MEDIA_NAME to find the current
     * song.
     */
    public  String getName(){return this.name;}

    public  String getSong(){
        return this.song;
    }

    public String getAlbum(){
        return this.album;
    }
}
