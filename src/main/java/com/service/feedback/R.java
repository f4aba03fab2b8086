package com.service.feedback;

public final class R {

    public static final class anim {
    }

    public static final class animator {
    }

    public static final class attr {
    }

    public static final class bool {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class interpolator {
    }

    public static final class layout {
    }

    public static final class plurals {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] ActionBar;
        public static final int[] ActionBarLayout; //1
        public static final int[] ActionMenuItemView; //1
        public static final int[] ActionMenuView;
        public static final int[] ActionMode; //6
        public static final int[] ActivityChooserView; //2
        public static final int[] AlertDialog; //8
        public static final int[] AnimatedStateListDrawableCompat; //6
        public static final int[] AnimatedStateListDrawableItem; //2
        public static final int[] AnimatedStateListDrawableTransition; //4
        public static final int[] AppBarLayout;
        public static final int[] AppBarLayoutStates;
        public static final int[] AppBarLayout_Layout;
        public static final int[] AppCompatImageView;
        public static final int[] AppCompatSeekBar;
        public static final int[] AppCompatTextHelper;
        public static final int[] AppCompatTextView;
        public static final int[] AppCompatTheme;
        public static final int[] Badge;
        public static final int[] BottomAppBar;
        public static final int[] BottomNavigationView;
        public static final int[] BottomSheetBehavior_Layout;
        public static final int[] ButtonBarLayout;
        public static final int[] CardView;
        public static final int[] Chip;
        public static final int[] ChipGroup;
        public static final int[] CollapsingToolbarLayout;
        public static final int[] CollapsingToolbarLayout_Layout;
        public static final int[] ColorStateListItem;
        public static final int[] CompoundButton;
        public static final int[] CoordinatorLayout; //2
        public static final int[] CoordinatorLayout_Layout; //7
        public static final int[] DrawerArrowToggle;
        public static final int[] ExtendedFloatingActionButton;
        public static final int[] ExtendedFloatingActionButton_Behavior_Layout; //2
        public static final int[] FloatingActionButton; //17
        public static final int[] FloatingActionButton_Behavior_Layout; //1
        public static final int[] FlowLayout;
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
        public static final int[] ForegroundLinearLayout;
        public static final int[] Fragment;
        public static final int[] FragmentContainerView;
        public static final int[] GradientColor;
        public static final int[] GradientColorItem;
        public static final int[] Insets;
        public static final int[] LinearLayoutCompat;
        public static final int[] LinearLayoutCompat_Layout;
        public static final int[] ListPopupWindow;
        public static final int[] MaterialAlertDialog;
        public static final int[] MaterialAlertDialogTheme;
        public static final int[] MaterialAutoCompleteTextView;
        public static final int[] MaterialButton;
        public static final int[] MaterialButtonToggleGroup;
        public static final int[] MaterialCalendar;
        public static final int[] MaterialCalendarItem;
        public static final int[] MaterialCardView;
        public static final int[] MaterialCheckBox;
        public static final int[] MaterialRadioButton;
        public static final int[] MaterialShape;
        public static final int[] MaterialTextAppearance;
        public static final int[] MaterialTextView;
        public static final int[] MenuGroup;
        public static final int[] MenuItem;
        public static final int[] MenuView;
        public static final int[] NavigationView;
        public static final int[] PopupWindow;
        public static final int[] PopupWindowBackgroundState;
        public static final int[] RangeSlider;
        public static final int[] RecycleListView;
        public static final int[] RecyclerView;
        public static final int[] ScrimInsetsFrameLayout;
        public static final int[] ScrollingViewBehavior_Layout;
        public static final int[] SearchView;
        public static final int[] ShapeAppearance;
        public static final int[] ShapeableImageView;
        public static final int[] Slider;
        public static final int[] Snackbar;
        public static final int[] SnackbarLayout;
        public static final int[] Spinner;
        public static final int[] StateListDrawable;
        public static final int[] StateListDrawableItem;
        public static final int[] SwitchCompat;
        public static final int[] SwitchMaterial;
        public static final int[] TabItem;
        public static final int[] TabLayout;
        public static final int[] TextAppearance;
        public static final int[] TextInputEditText;
        public static final int[] TextInputLayout;
        public static final int[] ThemeEnforcement;
        public static final int[] Toolbar;
        public static final int[] Tooltip;
        public static final int[] View;
        public static final int[] ViewBackgroundHelper;
        public static final int[] ViewPager2;
        public static final int[] ViewStubCompat;

        static {
            ActionBar = new int[]{2130968663, 2130968670, 2130968671, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968909, 2130968937, 2130968938, 2130968971, 2130969076, 2130969094, 2130969103, 2130969104, 2130969107, 2130969118, 2130969148, 2130969402, 2130969487, 2130969536, 2130969544, 2130969545, 2130969794, 2130969797, 2130969894, 2130969904};
            ActionBarLayout = new int[]{16842931};
            ActionMenuItemView = new int[]{16843071};
            ActionMenuView = new int[0];
            ActionMode = new int[]{2130968663, 2130968670, 2130968817, 2130969076, 2130969797, 2130969904};
            ActivityChooserView = new int[]{2130968993, 2130969126};
            AlertDialog = new int[]{16842994, 2130968744, 2130968745, 2130969391, 2130969392, 2130969482, 2130969657, 2130969659};
            AnimatedStateListDrawableCompat = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            AnimatedStateListDrawableItem = new int[]{16842960, 16843161};
            AnimatedStateListDrawableTransition = new int[]{16843161, 16843849, 16843850, 16843851};
            AppBarLayout = new int[]{16842964, 16843919, 16844096, 2130968971, 2130968995, 2130969378, 2130969379, 2130969754};
            AppBarLayoutStates = new int[]{2130969748, 2130969749, 2130969751, 2130969752};
            AppBarLayout_Layout = new int[]{2130969373, 2130969374};
            AppCompatImageView = new int[]{16843033, 2130969672, 2130969892, 2130969893};
            AppCompatSeekBar = new int[]{16843074, 2130969889, 2130969890, 2130969891};
            AppCompatTextHelper = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            AppCompatTextView = new int[]{16842804, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968954, 2130968955, 2130968957, 2130968958, 2130968960, 2130968961, 2130968962, 2130968963, 2130969017, 2130969049, 2130969058, 2130969306, 2130969384, 2130969843, 2130969873};
            AppCompatTheme = new int[]{16842839, 16842926, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968619, 2130968631, 2130968632, 2130968633, 2130968634, 2130968654, 2130968720, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968746, 2130968747, 2130968775, 2130968782, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968840, 2130968841, 2130968847, 2130968873, 2130968934, 2130968935, 2130968936, 2130968939, 2130968941, 2130968965, 2130968966, 2130968968, 2130968969, 2130968970, 2130969103, 2130969116, 2130969387, 2130969388, 2130969389, 2130969390, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969510, 2130969511, 2130969512, 2130969535, 2130969537, 2130969558, 2130969560, 2130969561, 2130969562, 2130969639, 2130969640, 2130969641, 2130969642, 2130969669, 2130969670, 2130969808, 2130969854, 2130969856, 2130969857, 2130969858, 2130969860, 2130969861, 2130969862, 2130969863, 2130969867, 2130969868, 2130969906, 2130969907, 2130969908, 2130969909, 2130969950, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982};
            Badge = new int[]{2130968664, 2130968674, 2130968676, 2130969105, 2130969449, 2130969491, 2130969948};
            BottomAppBar = new int[]{2130968672, 2130968971, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969095, 2130969503, 2130969505, 2130969506};
            BottomNavigationView = new int[]{2130968672, 2130968971, 2130969140, 2130969143, 2130969145, 2130969146, 2130969149, 2130969162, 2130969163, 2130969164, 2130969305, 2130969459};
            BottomSheetBehavior_Layout = new int[]{16843840, 2130968672, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968708, 2130968709, 2130968710, 2130969066, 2130969644, 2130969647};
            ButtonBarLayout = new int[]{2130968636};
            CardView = new int[]{16843071, 16843072, 2130968765, 2130968766, 2130968767, 2130968769, 2130968770, 2130968771, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868};
            Chip = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968778, 2130968779, 2130968780, 2130968781, 2130968783, 2130968784, 2130968785, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968798, 2130968799, 2130968800, 2130968802, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968982, 2130969093, 2130969108, 2130969112, 2130969583, 2130969644, 2130969647, 2130969654, 2130969869, 2130969875};
            ChipGroup = new int[]{2130968777, 2130968794, 2130968795, 2130968796, 2130969643, 2130969660, 2130969661};
            CollapsingToolbarLayout = new int[]{2130968824, 2130968825, 2130968869, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969453, 2130969634, 2130969636, 2130969755, 2130969894, 2130969895, 2130969905};
            CollapsingToolbarLayout_Layout = new int[]{2130969317, 2130969318};
            ColorStateListItem = new int[]{16843173, 16843551, 2130968637};
            CompoundButton = new int[]{16843015, 2130968742, 2130968748, 2130968749};
            CoordinatorLayout = new int[]{2130969177, 2130969753};
            CoordinatorLayout_Layout = new int[]{16842931, 2130969314, 2130969315, 2130969316, 2130969361, 2130969370, 2130969371};
            DrawerArrowToggle = new int[]{2130968651, 2130968652, 2130968696, 2130968826, 2130968959, 2130969065, 2130969668, 2130969879};
            ExtendedFloatingActionButton = new int[]{2130968971, 2130969003, 2130969093, 2130969654, 2130969658};
            ExtendedFloatingActionButton_Behavior_Layout = new int[]{2130968700, 2130968701};
            FloatingActionButton = new int[]{16842766, 2130968672, 2130968673, 2130968719, 2130968971, 2130968982, 2130969010, 2130969011, 2130969093, 2130969106, 2130969452, 2130969543, 2130969583, 2130969644, 2130969647, 2130969654, 2130969942};
            FloatingActionButton_Behavior_Layout = new int[]{2130968700};
            FlowLayout = new int[]{2130969158, 2130969385};
            FontFamily = new int[]{2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969047, 2130969057, 2130969058, 2130969059, 2130969931};
            ForegroundLinearLayout = new int[]{16843017, 16843264, 2130969061};
            Fragment = new int[]{16842755, 16842960, 16842961};
            FragmentContainerView = new int[]{16842755, 16842961};
            GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            GradientColorItem = new int[]{16843173, 16844052};
            Insets = new int[]{2130969503, 2130969505, 2130969506};
            LinearLayoutCompat = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968938, 2130968940, 2130969458, 2130969652};
            LinearLayoutCompat_Layout = new int[]{16842931, 16842996, 16842997, 16843137};
            ListPopupWindow = new int[]{16843436, 16843437};
            MaterialAlertDialog = new int[]{2130968665, 2130968666, 2130968667, 2130968668};
            MaterialAlertDialogTheme = new int[]{2130969426, 2130969427, 2130969428, 2130969429, 2130969430};
            MaterialAutoCompleteTextView = new int[]{16843296};
            MaterialButton = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968672, 2130968673, 2130968880, 2130968971, 2130969107, 2130969109, 2130969110, 2130969111, 2130969113, 2130969114, 2130969583, 2130969644, 2130969647, 2130969788, 2130969789};
            MaterialButtonToggleGroup = new int[]{2130968776, 2130969643, 2130969661};
            MaterialCalendar = new int[]{16843277, 2130968921, 2130968922, 2130968923, 2130968924, 2130969559, 2130969984, 2130969985, 2130969986};
            MaterialCalendarItem = new int[]{16843191, 16843192, 16843193, 16843194, 2130969141, 2130969150, 2130969151, 2130969159, 2130969160, 2130969164};
            MaterialCardView = new int[]{16843237, 2130968768, 2130968778, 2130968780, 2130969583, 2130969644, 2130969647, 2130969750, 2130969788, 2130969789};
            MaterialCheckBox = new int[]{2130968748, 2130969943};
            MaterialRadioButton = new int[]{2130968748, 2130969943};
            MaterialShape = new int[]{2130969644, 2130969647};
            MaterialTextAppearance = new int[]{16844159, 2130969384};
            MaterialTextView = new int[]{16842804, 16844159, 2130969384};
            MenuGroup = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            MenuItem = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968596, 2130968616, 2130968618, 2130968638, 2130968857, 2130969113, 2130969114, 2130969492, 2130969651, 2130969911};
            MenuView = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969542, 2130969792};
            NavigationView = new int[]{16842964, 16842973, 16843039, 2130968971, 2130969075, 2130969140, 2130969142, 2130969144, 2130969145, 2130969146, 2130969147, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969161, 2130969164, 2130969459};
            PopupWindow = new int[]{16843126, 16843465, 2130969500};
            PopupWindowBackgroundState = new int[]{2130969747};
            RangeSlider = new int[]{2130969947};
            RecycleListView = new int[]{2130969502, 2130969508};
            RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969311, 2130969579, 2130969667, 2130969738};
            ScrimInsetsFrameLayout = new int[]{2130969127};
            ScrollingViewBehavior_Layout = new int[]{2130968707};
            SearchView = new int[]{16842970, 16843039, 16843296, 16843364, 2130968810, 2130968849, 2130968927, 2130969068, 2130969115, 2130969308, 2130969556, 2130969557, 2130969637, 2130969638, 2130969793, 2130969801, 2130969952};
            ShapeAppearance = new int[]{2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885};
            ShapeableImageView = new int[]{2130969644, 2130969647, 2130969788, 2130969789};
            Slider = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969072, 2130969073, 2130969303, 2130969304, 2130969880, 2130969881, 2130969882, 2130969886, 2130969887, 2130969888, 2130969916, 2130969917, 2130969918, 2130969920};
            Snackbar = new int[]{2130969664, 2130969665, 2130969666};
            SnackbarLayout = new int[]{16843039, 2130968617, 2130968643, 2130968669, 2130968672, 2130968673, 2130968971, 2130969447};
            Spinner = new int[]{16842930, 16843126, 16843131, 16843362, 2130969536};
            StateListDrawable = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            StateListDrawableItem = new int[]{16843161};
            SwitchCompat = new int[]{16843044, 16843045, 16843074, 2130969656, 2130969671, 2130969806, 2130969807, 2130969809, 2130969883, 2130969884, 2130969885, 2130969915, 2130969921, 2130969922};
            SwitchMaterial = new int[]{2130969943};
            TabItem = new int[]{16842754, 16842994, 16843087};
            TabLayout = new int[]{2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969833, 2130969834, 2130969835};
            TextAppearance = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969049, 2130969058, 2130969843, 2130969873};
            TextInputEditText = new int[]{2130969871};
            TextInputLayout = new int[]{16842766, 16842906, 16843088, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130969077, 2130969078, 2130969079, 2130969080, 2130969097, 2130969099, 2130969101, 2130969102, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969526, 2130969527, 2130969528, 2130969539, 2130969540, 2130969541, 2130969644, 2130969647, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969798, 2130969799, 2130969800};
            ThemeEnforcement = new int[]{16842804, 2130968980, 2130968981};
            Toolbar = new int[]{16842927, 16843072, 2130968743, 2130968818, 2130968823, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130969402, 2130969403, 2130969448, 2130969459, 2130969485, 2130969486, 2130969536, 2130969794, 2130969795, 2130969796, 2130969894, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903};
            Tooltip = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968672};
            View = new int[]{16842752, 16842970, 2130969504, 2130969507, 2130969877};
            ViewBackgroundHelper = new int[]{16842964, 2130968672, 2130968673};
            ViewPager2 = new int[]{16842948};
            ViewStubCompat = new int[]{16842960, 16842994, 16842995};
        }
    }

    public static final class xml {
    }
}
