// Stand-in for MVPArms' AppLifecycles: the project's unnamed.AppLifecycle under the library's name.
package com.jess.arms.base.delegate

typealias AppLifecycles = unnamed.AppLifecycle
