package unnamed;

import com.jess.arms.integration.lifecycle.FragmentLifecycleForRxLifecycle;

import javax.inject.Provider;

@Generated
public final class FragmentLifecycleMembersInjector implements t82<q1> {
  public final Provider<FragmentLifecycleForRxLifecycle> fragmentLifecycleProvider;

  public FragmentLifecycleMembersInjector(
      Provider<FragmentLifecycleForRxLifecycle> fragmentLifecycleProvider) {
    this.fragmentLifecycleProvider = fragmentLifecycleProvider;
  }

  public static t82<q1> create(
      Provider<FragmentLifecycleForRxLifecycle> fragmentLifecycleProvider) {
    return new FragmentLifecycleMembersInjector(fragmentLifecycleProvider);
  }

  @Override
  public void injectMembers(q1 instance) {
    // The provider is wrapped by aw.a rather than resolved now. The instance therefore receives an
    // en0, not the lifecycle object itself.
    injectMFragmentLifecycle(instance, aw.a(fragmentLifecycleProvider));
  }

  @of0("com.jess.arms.integration.lifecycle.ActivityLifecycleForRxLifecycle.mFragmentLifecycle")
  public static void injectMFragmentLifecycle(q1 instance,
      en0<FragmentLifecycleForRxLifecycle> fragmentLifecycle) {
    instance.g = fragmentLifecycle;
  }
}
