// Injected into booking and payment pages: hides the site's own header and footer inside the app.
(function () {
  var hide = document.querySelectorAll('header, footer, .site-header, .site-footer, .cookie-banner');
  for (var i = 0; i < hide.length; i++) { hide[i].style.display = 'none'; }
})();
