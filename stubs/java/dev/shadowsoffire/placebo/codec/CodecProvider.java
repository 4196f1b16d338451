// Stand-in for the placebo library's codec provider: what the gateway registry keys its entries by.
package dev.shadowsoffire.placebo.codec;

public interface CodecProvider {
}
