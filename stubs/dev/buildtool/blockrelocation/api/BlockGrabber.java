// Replacement for the maker's Block Relocation API: marks a block entity that grabs blocks.
package dev.buildtool.blockrelocation.api;

public interface BlockGrabber {
}
