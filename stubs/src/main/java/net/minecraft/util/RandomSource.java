// Stand-in for Minecraft.
package net.minecraft.util;

import java.util.*;

public class RandomSource extends Random {
}
