/*
 * Client-side screen where the player picks a fluid ID and an amount (or infinite) for the block
 * entity at a given position, then sends the choice to the server through ModPackets. The
 * left-hand ListPanel lists source fluids filtered by the config whitelist and blacklist, followed
 * by every registered potion. Clicking a fluid fills the fluid box; clicking a potion records
 * selectedPotionId and sets the fluid text to create:potion. The fluid box also gets a Tab
 * completion from the cached fluid list, and public drag-and-drop entry points accept buckets or
 * fluid stacks. init pre-fills the boxes from the block entity's existing config; confirm checks
 * both fields, colours bad ones, and sends and closes only when both pass.
 */
package com.example.blankfilling;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

/**
 * Each init call recreates the widgets and reassigns the widget fields, while pos stays fixed for
 * the screen's lifetime.
 */
@OnlyIn(Dist.CLIENT)
public class BlankFillingFluidScreen extends Screen {
    private static final Component TITLE = Component.translatable("screen.blankfilling.title_fluid");
    private static final Component CONFIRM = Component.translatable("screen.blankfilling.confirm");
    /**
     * Resolved to a plain string once, when the class loads, so it uses the language active at
     * that moment.
     */
    private static final String INFINITE_LABEL = Component.translatable("screen.blankfilling.infinite").getString();
    private static final int COLOR_NORMAL = 0xFFE0E0E0;
    private static final int COLOR_ERROR = 0xFFFF5555;
    /**
     * Only LIST_X and LIST_W feed the layout; the panel's top and height are computed from the
     * screen height in init.
     */
    private static final int LIST_X = 14;
    private static final int LIST_Y = 14;
    private static final int LIST_W = 180;
    private static final int LIST_H = 90;
    private final BlockPos pos;
    private EditBox fluidBox;
    private EditBox amountBox;
    private EditBox searchBox;
    private Button infiniteButton;
    /**
     * These flags let the responders restore the normal colour once, on the first edit after a
     * failed confirm.
     */
    private boolean fluidError;
    private boolean amountError;
    private ListPanel listPanel;
    private boolean infiniteMode;
    /**
     * Holds the full fluid ID that extends the current fluid text, or an empty string when there
     * is none; keyPressed and render read it.
     */
    private String suggestion = "";
    /** Fluid 模式下选中的药水 ID（如 "minecraft:regeneration"），null 表示未选 */
    private ResourceLocation selectedPotionId;

    public BlankFillingFluidScreen(BlockPos pos) {
        super(TITLE);
        this.pos = pos;
    }

    /**
     * Stays null until first use and again after refreshFluidList; otherwise it holds an
     * unmodifiable, sorted copy.
     */
    private List<ResourceLocation> allFluidIds;

    /** 惰性获取流体列表（首次访问时构建） */
    private List<ResourceLocation> getAllFluidIds() {
        if (allFluidIds == null) {
            rebuildFluidList();
        }
        return allFluidIds;
    }

    /**
     * The blacklist is checked first, so an ID listed in both lists is dropped, and an empty
     * whitelist admits every ID. Only source fluids survive, so with no config minecraft:water is
     * kept while minecraft:flowing_water and minecraft:empty are skipped.
     */
    private void rebuildFluidList() {
        List<ResourceLocation> ids = new ArrayList<>();
        List<? extends String> whitelist = ModConfigs.FLUID_WHITELIST.get();
        List<? extends String> blacklist = ModConfigs.FLUID_BLACKLIST.get();
        boolean useWhitelist = !whitelist.isEmpty();

        for (ResourceLocation key : BuiltInRegistries.FLUID.keySet()) {
            String idStr = key.toString();
            if (blacklist.contains(idStr)) continue;
            if (useWhitelist && !whitelist.contains(idStr)) continue;
            Fluid f = BuiltInRegistries.FLUID.get(key);
            if (f == null || !f.isSource(f.defaultFluidState())) continue;
            ids.add(key);
        }
        ids.sort(Comparator.naturalOrder());
        this.allFluidIds = List.copyOf(ids);
        // When this is reached from ListPanel's constructor on first open, the field is still
        // null, so the panel builds its own entries instead.
        if (listPanel != null) listPanel.refresh(ids);
    }

    /**
     * Clears the cache so the config lists are read again; the panel filter and scroll reset, but
     * the search box keeps its text.
     */
    private void refreshFluidList() {
        allFluidIds = null;
        rebuildFluidList();
    }

    @Override
    protected void init() {
        // Worked example on a 427x240 screen: cy is 120, groupTop is 83, groupRight is 307 and
        // groupLeft is 157, with the three rows at 83, 107 and 137.
        int cx = width / 2;
        int cy = height / 2;

        int fluidW = 150;
        int amountW = 120;
        int infBtnW = 30;
        int gap = 4;
        int confirmW = 80;
        int groupH = 74;
        int groupTop = cy - groupH / 2;
        int groupRight = width - 120;
        int groupLeft = groupRight - fluidW;

        // ---- 流体列表面板（左侧） ----
        int listH = height - 100;
        // This centres the panel vertically. With height 240, listH is 140 and listY is 50, so the
        // search box and refresh button sit 24 px above, at 26.
        int listY = (height - listH) / 2;
        // The panel has to exist before the search box responder can fire, because the responder
        // calls listPanel.setFilter.
        listPanel = new ListPanel(LIST_X, listY, LIST_W, listH);
        addRenderableWidget(listPanel);

        // ---- 搜索框（列表正上方） ----
        searchBox = new EditBox(font, LIST_X, listY - 24, 160, 16,
                Component.translatable("screen.blankfilling.search"));
        searchBox.setMaxLength(32);
        searchBox.setHint(Component.translatable("screen.blankfilling.search_hint"));
        // The text is lowercased with Locale.ROOT so it matches the searchText of each entry,
        // which is lowercased the same way.
        searchBox.setResponder(s -> listPanel.setFilter(s.trim().toLowerCase(Locale.ROOT)));
        addRenderableWidget(searchBox);

        // ---- 刷新按钮（搜索框右侧） ----
        int refreshX = LIST_X + 160;
        // Sits just right of the 160-px-wide search box.
        addRenderableWidget(Button.builder(Component.literal("⟳"),
                btn -> refreshFluidList()).bounds(refreshX, listY - 24, 16, 16).build());

        // ---- 流体 ID 输入框（右侧居中） ----
        fluidBox = new EditBox(font, groupLeft, groupTop, fluidW, 20,
                Component.translatable("screen.blankfilling.fluid_id"));
        fluidBox.setMaxLength(64);
        fluidBox.setHint(Component.translatable("screen.blankfilling.fluid_id_hint"));
        // Accepts only lowercase letters, digits and _ . : -, so uppercase or spaced input is
        // rejected as typed.
        fluidBox.setFilter(s -> s.matches("[a-z0-9_.:\\-]*"));
        fluidBox.setTextColor(COLOR_NORMAL);
        // Runs on every change, whether typed or set through setValue. It keeps selectedPotionId
        // only while the trimmed text is exactly create:potion, so a potion click survives but any
        // manual edit drops it.
        fluidBox.setResponder(s -> {
            if (fluidError) { fluidError = false; fluidBox.setTextColor(COLOR_NORMAL); }
            // 更新候选提示
            suggestion = computeSuggestion(s);
            // 手动输入/修改时清除药水选择
            if (!"create:potion".equals(s.trim()) && selectedPotionId != null) {
                selectedPotionId = null;
            }
        });
        addRenderableWidget(fluidBox);

        // ---- 数量输入框 + 无限 toggle（第二行） ----
        amountBox = new EditBox(font, groupLeft, groupTop + 24, amountW, 20,
                Component.translatable("screen.blankfilling.amount"));
        amountBox.setMaxLength(12);
        amountBox.setHint(Component.translatable("screen.blankfilling.amount_hint"));
        // Digits only; with up to 12 characters the text can exceed the int range, and confirm
        // catches that through parseInt.
        amountBox.setFilter(s -> s.matches("\\d*"));
        amountBox.setTextColor(COLOR_NORMAL);
        amountBox.setResponder(s -> {
            if (amountError) { amountError = false; amountBox.setTextColor(COLOR_NORMAL); }
        });
        addRenderableWidget(amountBox);

        // Placed right of the amount box, at groupLeft + 124.
        infiniteButton = Button.builder(Component.translatable("screen.blankfilling.infinite"),
                btn -> toggleInfinite())
                .bounds(groupLeft + amountW + gap, groupTop + 24, infBtnW, 20).build();
        addRenderableWidget(infiniteButton);

        // 从方块实体加载已有流体配置
        if (minecraft != null && minecraft.level != null) {
            BlockEntity be = minecraft.level.getBlockEntity(pos);
            // Pre-fills only when the block entity is a BlankFillingFluidPipeBlockEntity that
            // already has a config; the button and box states mirror toggleInfinite.
            if (be instanceof BlankFillingFluidPipeBlockEntity fbe && fbe.hasFluidConfig()) {
                fluidBox.setValue(fbe.getFluidId().toString());
                fluidBox.moveCursorToStart(false);
                // Must run after setValue, because setValue fires the responder, which could clear
                // the potion choice for a non-potion ID.
                selectedPotionId = fbe.getPotionId();
                if (fbe.isInfinite()) {
                    infiniteMode = true;
                    amountBox.setValue(INFINITE_LABEL);
                    amountBox.setEditable(false);
                    infiniteButton.setMessage(Component.translatable("screen.blankfilling.infinite_on"));
                } else {
                    infiniteMode = false;
                    amountBox.setValue(String.valueOf(fbe.getAmountMB()));
                    amountBox.setEditable(true);
                    infiniteButton.setMessage(Component.translatable("screen.blankfilling.infinite"));
                }
            }
        }

        // ---- 确认按钮（第三行） ----
        int confirmY = groupTop + 54;
        // The third row starts at groupTop + 54, leaving room for the hint line drawn under the
        // fluid box.
        addRenderableWidget(Button.builder(CONFIRM, btn -> confirm())
                .bounds(groupLeft, confirmY, confirmW, 20)
                .build());
    }

    /** 计算补全候选：输入文本是已有流体 ID 的前缀时返回完整 ID */
    private String computeSuggestion(String input) {
        // Returns the first ID in the sorted list that strictly extends the trimmed input. For
        // example, "minecraft:la" yields "minecraft:lava", an exact ID yields "", and text that
        // does not parse yields "".
        String trimmed = input.trim();
        if (trimmed.isEmpty()) return "";
        if (ResourceLocation.tryParse(trimmed) == null) return "";
        for (ResourceLocation id : getAllFluidIds()) {
            String s = id.toString();
            if (s.startsWith(trimmed) && !s.equals(trimmed)) return s;
        }
        return "";
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Tab is consumed only while the fluid box is focused and a suggestion exists; otherwise
        // it falls through to normal focus cycling. After completion, the responder finds an exact
        // match, so the suggestion becomes empty.
        if (keyCode == 258 /* GLFW_KEY_TAB */ && fluidBox != null && fluidBox.isFocused() && !suggestion.isEmpty()) {
            fluidBox.setValue(suggestion);
            fluidBox.moveCursorToStart(false);
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    /** 列表点击 → 选中流体 */
    private void onFluidPicked(ResourceLocation id) {
        // Cleared before setValue; the fluid ID is also copied to the system clipboard.
        selectedPotionId = null;
        fluidBox.setValue(id.toString());
        fluidBox.moveCursorToStart(false);
        if (minecraft != null && minecraft.keyboardHandler != null) {
            minecraft.keyboardHandler.setClipboard(id.toString());
        }
    }

    /** 列表点击 → 选中药水（fluid 自动设为 create:potion） */
    private void onPotionPicked(ResourceLocation potionId) {
        // Set before setValue, so the responder sees create:potion and keeps the selection.
        selectedPotionId = potionId;
        fluidBox.setValue("create:potion");
        fluidBox.moveCursorToStart(false);
        if (minecraft != null && minecraft.keyboardHandler != null) {
            minecraft.keyboardHandler.setClipboard("create:potion");
        }
    }

    /** 当前输入是否指向 Create 药水 */
    private static boolean isPotionFluid(String fluidText) {
        // confirm uses this to decide whether the selected potion ID is sent at all.
        return "create:potion".equals(fluidText.trim());
    }

    private void toggleInfinite() {
        // Turning infinite mode off empties the amount, so a number must be entered again; either
        // way, any amount error is cleared.
        infiniteMode = !infiniteMode;
        if (infiniteMode) {
            amountBox.setValue(INFINITE_LABEL);
            amountBox.setEditable(false);
            infiniteButton.setMessage(Component.translatable("screen.blankfilling.infinite_on"));
        } else {
            amountBox.setValue("");
            amountBox.setEditable(true);
            infiniteButton.setMessage(Component.translatable("screen.blankfilling.infinite"));
        }
        amountError = false;
        amountBox.setTextColor(COLOR_NORMAL);
    }

    /** 拖放处理区域： fluidBox 的屏幕坐标 */
    public Rect2i getFluidBoxArea() {
        // Returns a zero-size area before init creates the box, so no drop can land on it.
        if (fluidBox == null) return new Rect2i(0, 0, 0, 0);
        return new Rect2i(fluidBox.getX(), fluidBox.getY(), fluidBox.getWidth(), fluidBox.getHeight());
    }

    /** 从拖放的桶物品更新 fluid id */
    public void loadFluidFromBucket(ItemStack bucketStack) {
        // Reads tank 0 only. Items without a fluid-handler capability, empty contents, non-source
        // fluids and unregistered fluids leave the box unchanged.
        IFluidHandlerItem handler = bucketStack.getCapability(Capabilities.FluidHandler.ITEM);
        if (handler == null) return;
        var fs = handler.getFluidInTank(0);
        if (fs.isEmpty()) return;
        Fluid f = fs.getFluid();
        if (f != null && f.isSource(f.defaultFluidState())) {
            var id = BuiltInRegistries.FLUID.getKey(f);
            if (id == null) return;
            selectedPotionId = null;
            fluidBox.setValue(id.toString());
            fluidBox.moveCursorToStart(false);
        }
    }

    /** 从拖放的 FluidStack 更新 fluid id */
    public void loadFluidFromFluidStack(FluidStack fs) {
        // Follows the same rules as loadFluidFromBucket, but takes the stack directly.
        if (fs.isEmpty()) return;
        Fluid f = fs.getFluid();
        if (f != null && f.isSource(f.defaultFluidState())) {
            var id = BuiltInRegistries.FLUID.getKey(f);
            if (id == null) return;
            selectedPotionId = null;
            fluidBox.setValue(id.toString());
            fluidBox.moveCursorToStart(false);
        }
    }

    private void confirm() {
        // Both fields are checked before anything returns, so both errors can show at once. The
        // fluid only needs to parse and exist in the registry, not appear in the filtered list.
        boolean bad = false;
        String fluidText = fluidBox.getValue().trim();
        ResourceLocation rl = ResourceLocation.tryParse(fluidText);
        if (rl == null || !BuiltInRegistries.FLUID.containsKey(rl)) {
            fluidError = true;
            fluidBox.setTextColor(COLOR_ERROR);
            bad = true;
        }
        String amountText;
        if (infiniteMode) {
            // Infinite mode sends ModPackets.INFINITE_MARKER in place of a number, so the amount
            // box is not checked.
            amountText = ModPackets.INFINITE_MARKER;
        } else {
            amountText = amountBox.getValue().trim();
            if (amountText.isEmpty()) {
                amountError = true;
                amountBox.setTextColor(COLOR_ERROR);
                bad = true;
            } else {
                try {
                    // A value of 0 is flagged, and so is "2147483648", which overflows int and
                    // throws NumberFormatException; the text is sent as typed, so "0012" goes out
                    // unchanged.
                    int v = Integer.parseInt(amountText);
                    if (v <= 0) {
                        amountError = true;
                        amountBox.setTextColor(COLOR_ERROR);
                        bad = true;
                    }
                } catch (NumberFormatException e) {
                    amountError = true;
                    amountBox.setTextColor(COLOR_ERROR);
                    bad = true;
                }
            }
        }
        if (!bad) {
            fluidError = false;
            amountError = false;
            fluidBox.setTextColor(COLOR_NORMAL);
            amountBox.setTextColor(COLOR_NORMAL);
            // The potion ID is sent only when the fluid is create:potion and a potion was picked;
            // otherwise null is sent.
            ModPackets.sendFluidConfig(pos, fluidText, amountText,
                    isPotionFluid(fluidText) && selectedPotionId != null ? selectedPotionId.toString() : null);
            onClose();
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Drawn after super so the line sits on top. The priority is the Tab suggestion, then the
        // potion marker, then the raw fluid text.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // 在输入框下方显示当前内容 / 候选提示 / 药水标记
        if (fluidBox != null) {
            String line = null;
            if (!suggestion.isEmpty()) {
                line = "Tab: " + suggestion;
            } else if (selectedPotionId != null) {
                line = "create:potion · " + selectedPotionId;
            } else if (!fluidBox.getValue().isEmpty()) {
                line = fluidBox.getValue();
            }
            if (line != null) {
                guiGraphics.drawString(font,
                        Component.literal(line),
                        fluidBox.getX(), fluidBox.getY() + 24, 0x777777, false);
            }
        }
    }

    @Override
    public boolean isPauseScreen() {
        // Keeps the game running while this screen is open.
        return false;
    }

    /* ========== 流体列表面板 ========== */

    /** 列表条目：普通流体或药水 */
    private record ListEntry(boolean potion, ResourceLocation id, String searchText) {}

    /**
     * allEntries holds every fluid followed by every potion, and entries is the filtered view.
     * scrollOffset, hoveredIndex and selectedIndex all index into entries, which is why setFilter
     * resets them.
     */
    private class ListPanel extends AbstractWidget {
        private final List<ListEntry> allEntries = new ArrayList<>();
        private final List<ListEntry> entries = new ArrayList<>();
        private int scrollOffset = 0;
        private int hoveredIndex = -1;
        private int selectedIndex = -1;
        private static final int ITEM_H = 12;
        private static final int SCROLLBAR_W = 6;

        ListPanel(int x, int y, int w, int h) {
            super(x, y, w, h, Component.empty());
            // 条目 1：流体
            for (ResourceLocation id : getAllFluidIds()) {
                Fluid fluid = BuiltInRegistries.FLUID.get(id);
                // The name comes from the FluidType description for a 1000 mB stack; a null fluid
                // gets an empty name, so it can be found only by ID.
                String name = fluid == null ? "" : fluid.getFluidType()
                        .getDescription(new FluidStack(fluid, 1000)).getString();
                String search = (name + " " + id).toLowerCase(Locale.ROOT);
                allEntries.add(new ListEntry(false, id, search));
            }
            // 条目 2：药水
            List<ResourceLocation> potions = new ArrayList<>(BuiltInRegistries.POTION.keySet());
            potions.sort(Comparator.naturalOrder());
            for (ResourceLocation id : potions) {
                String search = ("potion " + id.getPath()).toLowerCase(Locale.ROOT);
                allEntries.add(new ListEntry(true, id, search));
            }
            // Fills entries with everything so the panel is populated before any search.
            setFilter("");
        }

        void setFilter(String searchText) {
            entries.clear();
            if (searchText.isEmpty()) {
                entries.addAll(allEntries);
            } else {
                for (ListEntry e : allEntries) {
                    // Plain substring match; both sides are lowercased, so it ignores case.
                    if (e.searchText().contains(searchText))
                        entries.add(e);
                }
            }
            scrollOffset = 0;
            hoveredIndex = -1;
            selectedIndex = -1;
        }

        /**
         * Rebuilds everything in the same order as the constructor, re-reading the potion
         * registry, then clears the filter.
         */
        void refresh(List<ResourceLocation> fluidIds) {
            allEntries.clear();
            for (ResourceLocation id : fluidIds) {
                Fluid fluid = BuiltInRegistries.FLUID.get(id);
                String name = fluid == null ? "" : fluid.getFluidType()
                        .getDescription(new FluidStack(fluid, 1000)).getString();
                String search = (name + " " + id).toLowerCase(Locale.ROOT);
                allEntries.add(new ListEntry(false, id, search));
            }
            List<ResourceLocation> potions = new ArrayList<>(BuiltInRegistries.POTION.keySet());
            potions.sort(Comparator.naturalOrder());
            for (ResourceLocation id : potions) {
                String search = ("potion " + id.getPath()).toLowerCase(Locale.ROOT);
                allEntries.add(new ListEntry(true, id, search));
            }
            setFilter("");
        }

        private int visibleRows() {
            // Rounds down: a 140-px panel gives 11 full rows.
            return height / ITEM_H;
        }

        private int maxScroll() {
            // For example, 30 entries with 11 rows allow offsets 0 to 19.
            return Math.max(0, entries.size() - visibleRows());
        }

        @Override
        protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            int x = getX(), y = getY(), w = width, h = height;
            // 背景
            guiGraphics.fill(x, y, x + w, y + h, 0xC0101010);
            // 条目
            int textW = w - SCROLLBAR_W;
            guiGraphics.enableScissor(x, y, x + textW, y + h);
            // Draws one extra row so a partly visible last row shows; the scissor clips it at the
            // bottom edge.
            for (int i = scrollOffset; i < Math.min(entries.size(), scrollOffset + visibleRows() + 1); i++) {
                var e = entries.get(i);
                String label = e.potion() ? "potion: " + e.id().getPath() : e.id().toString();
                int rowY = y + (i - scrollOffset) * ITEM_H;
                int color = 0xE0E0E0;
                if (i == hoveredIndex) color = 0xFFFF80;
                // Applied after hover, so a selected row keeps the selected colour even under the
                // mouse.
                if (i == selectedIndex) color = 0x80FF80;
                guiGraphics.drawString(font, label, x + 4, rowY + 2, color, false);
            }
            guiGraphics.disableScissor();
            // 滚动条
            int sbX = x + textW;
            guiGraphics.fill(sbX, y, sbX + SCROLLBAR_W, y + h, 0x40000000);
            if (maxScroll() > 0) {
                // The thumb is proportional to the visible share, with a minimum of 8 px. With h
                // 140, 11 rows and 30 entries, it is 51 px tall with an 89-px range, so at offset
                // 19 it sits at y + 89.
                int thumbH = Math.max(8, h * visibleRows() / entries.size());
                int thumbRange = h - thumbH;
                int thumbY = y + scrollOffset * thumbRange / maxScroll();
                guiGraphics.fill(sbX + 1, thumbY, sbX + SCROLLBAR_W - 1, thumbY + thumbH, 0xFFAAAAAA);
            }
        }

        @Override
        public void mouseMoved(double mouseX, double mouseY) {
            int x = getX(), y = getY(), w = width, h = height;
            // 滚动条区域不算悬停
            if (mouseX < x || mouseX >= x + w - SCROLLBAR_W || mouseY < y || mouseY >= y + h) {
                hoveredIndex = -1;
                return;
            }
            int rel = (int) mouseY - y;
            int row = rel / ITEM_H + scrollOffset;
            hoveredIndex = (row >= 0 && row < entries.size()) ? row : -1;
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            int x = getX(), y = getY(), w = width, h = height;
            // Returns false outside the panel so other widgets still receive the click.
            if (mouseX < x || mouseX >= x + w || mouseY < y || mouseY >= y + h)
                return false;
            // 滚动条区域
            int textW = w - SCROLLBAR_W;
            if (mouseX >= x + textW) {
                if (maxScroll() <= 0) return false;
                int rel = (int) mouseY - y;
                int thumbH = Math.max(8, h * visibleRows() / entries.size());
                int thumbRange = h - thumbH;
                // The range is zero or less when the thumb fills the whole track height.
                if (thumbRange <= 0) return false;
                // Maps the click height to an offset, centring the thumb. Example: rel 70,
                // maxScroll 19, thumbH 51 and range 89 give (1330 - 25) / 89 = 14.
                int newOffset = (rel * maxScroll() - thumbH / 2) / thumbRange;
                scrollOffset = Math.max(0, Math.min(maxScroll(), newOffset));
                return true;
            }
            int rel = (int) mouseY - y;
            int row = rel / ITEM_H + scrollOffset;
            // Clicks below the last entry are not consumed.
            if (row < 0 || row >= entries.size()) return false;
            var e = entries.get(row);
            selectedIndex = row;
            if (e.potion())
                onPotionPicked(e.id());
            else
                onFluidPicked(e.id());
            return true;
        }

        @Override
        public boolean mouseScrolled(double mouseX, double mouseY,
                                     double deltaX, double deltaY) {
            // Scrolls one row per notch, with positive deltaY moving up, and the offset clamped to
            // 0 through maxScroll.
            if (deltaY > 0) scrollOffset = Math.max(0, scrollOffset - 1);
            else if (deltaY < 0) scrollOffset = Math.min(maxScroll(), scrollOffset + 1);
            return true;
        }

        @Override
        protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {}
    }

}
