/*
 * Builds the mod's configuration spec once, in a static block: a stress-capacity cap plus a fluid
 * whitelist and blacklist under the fluidFilter section. SPEC is the finished spec to register,
 * and the value fields read from it.
 */
package com.example.blankfilling;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ModConfigs {
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.DoubleValue MAX_STRESS_CAPACITY;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> FLUID_WHITELIST;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> FLUID_BLACKLIST;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // Defaults to Integer.MAX_VALUE, and the range check rejects values outside 1 to 1e12.
        // ModPackets drops stress inputs above the current value.
        MAX_STRESS_CAPACITY = builder
                .comment(
                        "填空元件应力容量上限（su）。默认 2^31 - 1 = 2147483647。",
                        "超过该值的应力容量输入将被拒绝保存。")
                .defineInRange("maxStressCapacity", 2_147_483_647.0, 1.0, 1_000_000_000_000.0);
        builder.push("fluidFilter");
        // Each list accepts only String entries, and both default to empty.
        FLUID_WHITELIST = builder
                .comment(
                        "允许的流体 ID 列表（格式：namespace:path）。",
                        "留空则允许所有已注册源流体。示例：[\"minecraft:water\", \"mekanism:hydrogen\"]")
                .defineList(
                        "whitelist",
                        List.of(),
                        value -> value instanceof String);
        FLUID_BLACKLIST = builder
                .comment(
                        "屏蔽的流体 ID 列表（优先级高于白名单）。",
                        "示例：[\"minecraft:lava\", \"create:cholesterol\"]")
                .defineList(
                        "blacklist",
                        List.of(),
                        value -> value instanceof String);
        // pop closes the fluidFilter section opened by push. build must come after all three
        // values are defined so that SPEC includes them.
        builder.pop();
        SPEC = builder.build();
    }

    private ModConfigs() {
    }
}
