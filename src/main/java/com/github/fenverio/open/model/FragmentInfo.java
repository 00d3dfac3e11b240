/*
 * Plain holder for one fragment's id, size and checksum, with getters, setters and a readable
 * toString; nothing here checks or links the three values.
 */
package com.github.fenverio.open.model;

public class FragmentInfo {
    private Integer fragmentId;
    private Integer fragmentSize;
    private String fragmentChecksum;

    @Override
    public String toString() {
        // Null fields print as the word null, so an unset checksum shows as checksum='null'.
        return new StringBuffer("FragmentInfo{")
                .append("id=").append(this.fragmentId)
                .append(", size=").append(this.fragmentSize)
                .append(", checksum='").append(this.fragmentChecksum).append('\'')
                .append('}')
                .toString();
    }

    public String getChecksum() {
        return this.fragmentChecksum;
    }

    public Integer getId() {
        return this.fragmentId;
    }

    public Integer getSize() {
        return this.fragmentSize;
    }

    public void setChecksum(String checksum) {
        this.fragmentChecksum = checksum;
    }

    public void setId(Integer fragmentId) {
        this.fragmentId = fragmentId;
    }

    public void setSize(Integer fragmentSize) {
        this.fragmentSize = fragmentSize;
    }
}
