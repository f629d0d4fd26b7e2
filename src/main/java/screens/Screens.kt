/*
 * Top-level navigation. OnboardingScreen reads the stored onboarding flag once. It shows
 * StartScreen until Continue is tapped, then MainScreen. MainScreen wraps AppNavHost in a scaffold
 * whose bottom bar switches between three tab routes and disappears on the details route.
 * AppNavHost maps each route to its screen, and the scanner and history screens both open details
 * through the same openDetails lambda with a code id. Route strings are compared as plain text, so
 * the tab list, the route constants and the NavHost entries must use the same values.
 */
package screens

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.History
import androidx.compose.material.icons.rounded.QrCodeScanner
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navArgument
import app.analytics.LocalAnalytics
import app.review.ui.CodeDetailsScreen
import app.review.ui.HistoryScreen
import app.review.ui.SettingsScreen
import app.scanner.ScannerRoute
import ru.nordetia.qrscanner.R

/**
 * The onboarding gate: the start screen until it is continued, the main screen after that and on
 * every later start.
 */
@Composable
fun OnboardingScreen(getOnboardingState: () -> Any, onOnboardingComplete: () -> Any, navController: NavHostController) {
    // Read once per composition; after that the local state decides. The getter's result is cast,
    // so it must be a Boolean.
    var isOnboardingDone by remember { mutableStateOf(getOnboardingState() as Boolean) }
    if (isOnboardingDone) {
        MainScreen(navController)
    } else {
        // Stores completion first, then flips local state, so the main screen appears at once and
        // also comes up on later starts.
        StartScreen(onContinue = {
            onOnboardingComplete()
            isOnboardingDone = true
        })
    }
}

@Composable
fun StartScreen(onContinue: () -> Unit) {
    val analytics = LocalAnalytics.current
    val context = LocalContext.current
    // Only the link words carry the privacy annotation, whose item is the policy URL. A tap on the
    // plain text before it finds no annotation and does nothing.
    val privacyText = buildAnnotatedString {
        append(stringResource(R.string.onboarding_privacy_text))
        append(' ')
        // Pushed after the space, so the annotated range begins exactly at the link text and ends
        // at pop.
        pushStringAnnotation("privacy", stringResource(R.string.privacy_policy_url))
        withStyle(SpanStyle(color = MaterialTheme.colors.primary, textDecoration = TextDecoration.Underline)) {
            append(stringResource(R.string.onboarding_privacy_policy))
        }
        pop()
    }
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.onboarding_title), textAlign = TextAlign.Center, style = MaterialTheme.typography.h5)
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.onboarding_text), textAlign = TextAlign.Center)
        Spacer(Modifier.height(16.dp))
        ClickableText(
            privacyText,
            style = MaterialTheme.typography.body2.copy(color = LocalContentColor.current, textAlign = TextAlign.Center),
        ) { offset ->
            val annotation = privacyText.getStringAnnotations("privacy", offset, offset).firstOrNull()
                ?: return@ClickableText
            // Logged before the browser opens, so the click counts even without a browser.
            analytics.send("onboarding_privacy_policy_click")
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item)))
            } catch (e: ActivityNotFoundException) {
                // With no browser the app shows a toast instead of crashing.
                Toast.makeText(context, R.string.error_no_browser_installed, Toast.LENGTH_SHORT).show()
            }
        }
        Spacer(Modifier.height(24.dp))
        // The event is sent before onContinue, so it is logged before this screen leaves
        // composition.
        Button(onClick = {
            analytics.send("onboarding_complete")
            onContinue()
        }) {
            Icon(painterResource(R.drawable.ic_org_google), contentDescription = null)
            Text(
                stringResource(R.string.onboarding_continue_with_google),
                Modifier.padding(start = 8.dp),
                style = MaterialTheme.typography.button.copy(fontSize = 20.sp),
            )
        }
    }
}

/**
 * label is a string resource id, resolved only when the tab is drawn.
 */
private class Tab(val route: String, val label: Int, val icon: androidx.compose.ui.graphics.vector.ImageVector)

/**
 * Order here is the order of the bottom bar items.
 */
private val tabs = listOf(
    Tab(SCANNER_ROUTE, R.string.nav_scanner, Icons.Rounded.QrCodeScanner),
    Tab(HISTORY_ROUTE, R.string.history_title, Icons.Rounded.History),
    Tab(SETTINGS_ROUTE, R.string.settings_title, Icons.Rounded.Settings),
)

@Composable
fun MainScreen(navController: NavHostController) {
    /**
     * Observed as state, so the bar and the selected tab recompose on every navigation.
     */
    val backStackEntry by navController.currentBackStackEntryAsState()
    val route = backStackEntry?.destination?.route
    Scaffold(bottomBar = {
        if (route != DETAILS_ROUTE) BottomNavigation {
            tabs.forEach { tab ->
                BottomNavigationItem(
                    selected = route == tab.route,
                    onClick = {
                        navController.navigate(tab.route) {
                            // Pops to the start destination and saves the popped stack, so
                            // switching tabs never piles up entries and each tab keeps its own
                            // history.
                            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                            // Tapping the current tab does not push a second copy.
                            launchSingleTop = true
                            // Brings back the stack saved when this tab was last left.
                            restoreState = true
                        }
                    },
                    icon = { Icon(tab.icon, contentDescription = null) },
                    label = { Text(stringResource(tab.label)) },
                )
            }
        }
    }) { padding ->
        AppNavHost(navController, Modifier.padding(padding))
    }
}

private const val SCANNER_ROUTE = "scanner"
private const val HISTORY_ROUTE = "history"
private const val SETTINGS_ROUTE = "settings"
/**
 * The braces mark the codeId argument that openDetails fills in, for example details/42.
 */
private const val DETAILS_ROUTE = "details/{codeId}"

@Composable
fun AppNavHost(navController: NavHostController, modifier: Modifier) {
    // Shared by scanner and history, so both reach details with the same route format.
    val openDetails = { id: Long -> navController.navigate("details/$id") }
    NavHost(navController, startDestination = SCANNER_ROUTE, modifier = modifier) {
        composable(SCANNER_ROUTE) { ScannerRoute(openDetailsScreen = openDetails) }
        composable(HISTORY_ROUTE) { HistoryScreen(onDetailsClick = { openDetails(it.id) }) }
        composable(SETTINGS_ROUTE) { SettingsScreen() }
        // Parsed as a Long, matching the id openDetails puts in the path. Going back pops one
        // entry, returning to whichever screen opened details.
        composable(DETAILS_ROUTE, arguments = listOf(navArgument("codeId") { type = NavType.LongType })) {
            CodeDetailsScreen(onGoBack = { navController.popBackStack() })
        }
    }
}
