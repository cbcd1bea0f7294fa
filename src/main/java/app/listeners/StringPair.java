/*
 * Holds two public, mutable strings with no checks; either may be null.
 */
package app.listeners;

public class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
